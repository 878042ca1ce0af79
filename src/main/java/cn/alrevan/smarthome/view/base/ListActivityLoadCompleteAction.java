package cn.alrevan.smarthome.view.base;

import rx.b.a;

/**
 * Shared, stateless instance. Completion goes to the static BaseListActivity.onLoadFinishComplete,
 * not to one activity.
 */
final class ListActivityLoadCompleteAction implements a {
  private final static ListActivityLoadCompleteAction INSTANCE = new ListActivityLoadCompleteAction();

  private ListActivityLoadCompleteAction() {
  }

  public static a getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    BaseListActivity.onLoadFinishComplete();
  }
}
