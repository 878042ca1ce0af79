/*
 * A fragment base class that swaps child fragments inside one container through the child
 * FragmentManager. The cached path hides the child last shown and then adds or shows the child for
 * the new tag. The replace path swaps the container's content instead. Each switch is one
 * transaction, which joins the back stack only when a back-stack tag is given. currFragmentTag
 * records the last cached child, and it is saved and restored with the instance state so that the
 * next switch after recreation can find it and hide it.
 */
package cn.alrevan.smarthome.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.alrevan.smarthome.presenter.base.AbstractPresenter;

public abstract class BaseTransactionFragment<V, T extends AbstractPresenter<V>>
        extends BaseFragment<V, T> {

    /**
     * Tag of the child last shown through the cached path. It is null until the first cached
     * switch, and only changeFragmentByCache sets it; it is kept across recreation, as the
     * children are.
     */
    private String currFragmentTag = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currFragmentTag = savedInstanceState.getString("currFragmentTag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currFragmentTag", currFragmentTag);
    }

    /**
     * Passes a null back-stack tag, so this switch never joins the back stack.
     */
    protected void changeFragment(Fragment newFragment, String tag, int fragmentLayoutId) {
        changeFragment(newFragment, tag, fragmentLayoutId, null);
    }

    /**
     * 改变fragment
     *
     * @param newFragment      新的fragment
     * @param fragmentLayoutId 父fragment存放的layout id
     * @param backStackTag     如果存放到返回栈，则定义返回栈的tag，可以为null。
     */
    protected void changeFragment(Fragment newFragment, String tag, int fragmentLayoutId, String backStackTag) {
        changeFragment(newFragment, tag, fragmentLayoutId, backStackTag, true); // 默认使用cache
    }

    /**
     * 改变fragment
     *
     * @param newFragment      新的fragment
     * @param fragmentLayoutId 父fragment存放的layout id
     * @param backStackTag     如果存放到返回栈，则定义返回栈的tag，可以为null。
     * @param isCache          是否使用缓存
     */
    protected void changeFragment(Fragment newFragment, String tag,
                                  int fragmentLayoutId, String backStackTag, boolean isCache) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both paths only queue operations on the same transaction; the back-stack choice below
        // and the commit apply to whichever path ran.
        if (isCache) {
            changeFragmentByCache(newFragment, tag, fragmentLayoutId, fragmentManager, fragmentTransaction);
        } else {
            replaceFragment(newFragment, fragmentLayoutId, fragmentTransaction);
        }
        // A null or empty tag calls disallowAddToBackStack, so pressing back will not undo this
        // switch.
        if (TextUtils.isEmpty(backStackTag)) {//不放入the back stack
            fragmentTransaction.disallowAddToBackStack();
        } else {
            fragmentTransaction.addToBackStack(backStackTag);
        }
        fragmentTransaction.commit();

    }



    /**
     * Example: switching to A, then B, then A again: the first call adds A and sets the tag to A;
     * the second hides A and adds B; the third hides B, finds A by its tag and shows it. The
     * newFragment passed on that third call is never used.
     */
    private void changeFragmentByCache(Fragment newFragment, String tag,
                                       int fragmentLayoutId, FragmentManager fragmentManager,
                                       FragmentTransaction fragmentTransaction) {

        if(!TextUtils.isEmpty(currFragmentTag)) {
            Fragment currFragment = fragmentManager.findFragmentByTag(currFragmentTag);
            if(currFragment != null) {
                fragmentTransaction.hide(currFragment);
            }
        }

        // Checks for an existing child with this tag; a new fragment is added only when there is
        // none, so the same tag always maps to the first instance added.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if(fragment == null) {
            fragmentTransaction.add(fragmentLayoutId, newFragment, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        currFragmentTag = tag;
    }

    /**
     * The fragment is replaced without a tag and currFragmentTag is left unchanged, so a later
     * cached switch may look up a tag whose child is gone; the null check then skips the hide.
     */
    protected void replaceFragment(Fragment newFragment, int fragmentLayoutId,
                                   FragmentTransaction fragmentTransaction) {

        fragmentTransaction.replace(fragmentLayoutId, newFragment);
    }
}
