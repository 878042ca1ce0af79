/*
 * Two one-boolean callbacks, one for each direction between the control and the list; true stands
 * for all picked.
 */
package cn.alrevan.smarthome.view.music.contract;

/**
 * Select-all control of the song picker. allPickClick carries the user's tap on the control to
 * the list; setAllPick carries the list's state back to the control.
 */
public interface AllPickView {
    void allPickClick(boolean isAllPick);

    void setAllPick(boolean isAllPick);
}
