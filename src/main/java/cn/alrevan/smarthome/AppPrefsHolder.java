/*
 * Holds the one AppPrefs instance, created when this class first initializes.
 */
package cn.alrevan.smarthome;

class AppPrefsHolder {
     static AppPrefs instance=new AppPrefs();
}
