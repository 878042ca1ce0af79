package cn.alrevan.smarthome.view.base;

/**
 * Holds no state, so one instance is shared. The argument must be a Throwable and goes to a static
 * method.
 */
final class ListActivityLoadErrorAction implements rx.b.b {
  private final static ListActivityLoadErrorAction INSTANCE = new ListActivityLoadErrorAction();

  private ListActivityLoadErrorAction() {
  }

  public static rx.b.b getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    BaseListActivity.onLoadFinishError((Throwable) throwable);
  }
}
