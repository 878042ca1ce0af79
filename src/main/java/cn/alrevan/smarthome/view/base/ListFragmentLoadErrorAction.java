package cn.alrevan.smarthome.view.base;

/**
 * Holds no state, so one instance is shared. The argument must be a Throwable and goes to a static
 * method.
 */
final class ListFragmentLoadErrorAction implements rx.b.b {
  private final static ListFragmentLoadErrorAction INSTANCE = new ListFragmentLoadErrorAction();

  private ListFragmentLoadErrorAction() {
  }

  public static rx.b.b getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    BaseListFragment.onLoadFinishError((Throwable) throwable);
  }
}
