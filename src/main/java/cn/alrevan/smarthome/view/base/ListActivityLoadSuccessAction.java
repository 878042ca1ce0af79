package cn.alrevan.smarthome.view.base;

/**
 * Bound to one BaseListActivity. call expects a Long; any other value throws ClassCastException.
 */
final class ListActivityLoadSuccessAction implements rx.b.b {
  private final BaseListActivity activity;

  private ListActivityLoadSuccessAction(BaseListActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b create(BaseListActivity target) {
    return new ListActivityLoadSuccessAction(target);
  }

  @Override
  public void call(Object id) {
    activity.onLoadFinishSuccess((Long) id);
  }
}
