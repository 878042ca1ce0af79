package cn.alrevan.smarthome.view.base;

/**
 * Holds no state, so one instance is shared. The argument is ignored.
 */
final class ListActivityLoadErrorAction implements rx.functions.Action1 {
  private final static ListActivityLoadErrorAction INSTANCE = new ListActivityLoadErrorAction();

  private ListActivityLoadErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    // Ignored, as by the error lambda in BaseListActivity.executeOnLoadFinish.
  }
}
