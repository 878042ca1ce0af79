/*
 * Click listener for a share row's cancel button; it keeps the row position and passes it to the
 * adapter, which forwards it to the cancel callback.
 */
package cn.alrevan.smarthome.view.home.adapter;

import android.view.View;

final class ShareUserCancelClickListener implements View.OnClickListener {
  private final ShareUserAdapter adapter;
  private final int position;

  private ShareUserCancelClickListener(ShareUserAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.onCancelClick(position,view);
  }

  public static View.OnClickListener create(ShareUserAdapter adapter, int position) {
    return new ShareUserCancelClickListener(adapter,position);
  }
}
