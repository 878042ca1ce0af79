package cn.alrevan.smarthome.view.base;

/**
 * Bound to one BaseListFragment. call ignores the tick and closes the loading dialog.
 */
final class ListFragmentLoadSuccessAction implements rx.functions.Action1 {
  private final BaseListFragment fragment;

  private ListFragmentLoadSuccessAction(BaseListFragment activity) {
    this.fragment = activity;
  }

  public static rx.functions.Action1 create(BaseListFragment target) {
    return new ListFragmentLoadSuccessAction(target);
  }

  @Override
  public void call(Object id) {
    fragment.dismissProgressDialog();
  }
}
