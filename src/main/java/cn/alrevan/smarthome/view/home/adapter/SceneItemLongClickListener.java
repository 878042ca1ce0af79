/*
 * Long-click listener that keeps a row position and hands long clicks to the scene adapter,
 * returning its result so that false means the press was not consumed.
 */
package cn.alrevan.smarthome.view.home.adapter;

import android.view.View;

final class SceneItemLongClickListener implements View.OnLongClickListener {
  private final SceneAdapter adapter;
  private final int position;

  private SceneItemLongClickListener(SceneAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public boolean onLongClick(View view) {
    return adapter.notifyItemLongClick(position,view);
  }

  public static View.OnLongClickListener create(SceneAdapter adapter,int position) {
    return new SceneItemLongClickListener(adapter,position);
  }
}
