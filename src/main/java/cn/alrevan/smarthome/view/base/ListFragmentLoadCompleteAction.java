package cn.alrevan.smarthome.view.base;

import rx.functions.Action0;

/**
 * Shared, stateless instance. Completion does nothing.
 */
final class ListFragmentLoadCompleteAction implements Action0 {
  private final static ListFragmentLoadCompleteAction INSTANCE = new ListFragmentLoadCompleteAction();

  private ListFragmentLoadCompleteAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    // Nothing to do, as in the completion lambda of BaseListFragment.executeOnLoadFinish.
  }
}
