/*
 * Runs once from MainActivity's exit timer and resets the shared isExit flag, re-arming the
 * two-press exit.
 */
package cn.alrevan.smarthome.view.main.activity;

import java.util.TimerTask;

class ExitTimerTask extends TimerTask {
  final MainActivity mainActivity;

  ExitTimerTask(
      final MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void run() {
    MainActivity.isExit = false;
  }
}
