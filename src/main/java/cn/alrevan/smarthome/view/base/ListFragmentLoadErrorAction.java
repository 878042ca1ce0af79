package cn.alrevan.smarthome.view.base;

/**
 * Holds no state, so one instance is shared. The argument is ignored.
 */
final class ListFragmentLoadErrorAction implements rx.functions.Action1 {
  private final static ListFragmentLoadErrorAction INSTANCE = new ListFragmentLoadErrorAction();

  private ListFragmentLoadErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    // Ignored, as by the error lambda in BaseListFragment.executeOnLoadFinish.
  }
}
