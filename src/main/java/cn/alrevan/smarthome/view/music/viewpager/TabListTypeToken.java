/*
 * Gson TypeToken subclass whose type is ArrayList<String>, used to parse custom tab names; this
 * class does not read the fragment it holds.
 */
package cn.alrevan.smarthome.view.music.viewpager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TabListTypeToken extends TypeToken<ArrayList<String>> {
  final MusicViewPagerFragment fragment;

  TabListTypeToken(MusicViewPagerFragment fragment) {
    this.fragment = fragment;
  }
}
