/*
 * Click listener that keeps a row position and forwards each click, with that position, to the
 * scene adapter's item-click notification.
 */
package cn.alrevan.smarthome.view.home.adapter;

import android.view.View;

final class SceneItemClickListener implements View.OnClickListener {
  private final SceneAdapter adapter;
  private final int position;

  private SceneItemClickListener(SceneAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    adapter.notifyItemClick(position,view);
  }

  public static View.OnClickListener create(SceneAdapter adapter,int position) {
    return new SceneItemClickListener(adapter,position);
  }
}
