package cn.alrevan.smarthome.view.base;

import rx.b.a;

/**
 * Shared, stateless instance. Completion goes to the static BaseListFragment.onLoadFinishComplete,
 * not to one fragment.
 */
final class ListFragmentLoadCompleteAction implements a {
  private final static ListFragmentLoadCompleteAction INSTANCE = new ListFragmentLoadCompleteAction();

  private ListFragmentLoadCompleteAction() {
  }

  public static a getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    BaseListFragment.onLoadFinishComplete();
  }
}
