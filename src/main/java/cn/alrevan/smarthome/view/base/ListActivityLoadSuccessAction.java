package cn.alrevan.smarthome.view.base;

/**
 * Bound to one BaseListActivity. call ignores the tick and closes the loading dialog.
 */
final class ListActivityLoadSuccessAction implements rx.functions.Action1 {
  private final BaseListActivity activity;

  private ListActivityLoadSuccessAction(BaseListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(BaseListActivity target) {
    return new ListActivityLoadSuccessAction(target);
  }

  @Override
  public void call(Object id) {
    activity.dismissProgressDialog();
  }
}
