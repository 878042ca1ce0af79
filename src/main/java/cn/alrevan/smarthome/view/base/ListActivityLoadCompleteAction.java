package cn.alrevan.smarthome.view.base;

import rx.functions.Action0;

/**
 * Shared, stateless instance. Completion does nothing.
 */
final class ListActivityLoadCompleteAction implements Action0 {
  private final static ListActivityLoadCompleteAction INSTANCE = new ListActivityLoadCompleteAction();

  private ListActivityLoadCompleteAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    // Nothing to do, as in the completion lambda of BaseListActivity.executeOnLoadFinish.
  }
}
