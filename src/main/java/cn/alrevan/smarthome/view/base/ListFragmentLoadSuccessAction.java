package cn.alrevan.smarthome.view.base;

/**
 * Bound to one BaseListFragment. call expects a Long; any other value throws ClassCastException.
 */
final class ListFragmentLoadSuccessAction implements rx.b.b {
  private final BaseListFragment fragment;

  private ListFragmentLoadSuccessAction(BaseListFragment activity) {
    this.fragment = activity;
  }

  public static rx.b.b create(BaseListFragment target) {
    return new ListFragmentLoadSuccessAction(target);
  }

  @Override
  public void call(Object id) {
    fragment.onLoadFinishSuccess((Long) id);
  }
}
