package cn.alrevan.smarthome.view.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.alrevan.smarthome.presenter.base.AbstractPresenter;

/**
 * 支持包含多个Fragment的Activity基类。
 */
public abstract class BaseFragmentActivity<T, V extends AbstractPresenter<T>> extends BaseActivity<T, V> {

    /**
     * Tag of the fragment last shown through the cache path. It is null until the first cached
     * change, and replace calls never update it.
     */
    private String currFragmentTag = null;

    /**
     * 改变Fragment，默认启用缓存机制，非Back Stack
     *
     * @param to          目标Fragment
     * @param tag         目标Fragment的Tag
     * @param wrapper_id  容纳Fragment的容器View的id
     */
    protected void changeFragment(Fragment to, String tag, int wrapper_id) {
        changeFragment(to, tag, wrapper_id, null);
    }

    /**
     * 改变Fragment，默认启用缓存机制
     *
     * @param to          目标Fragment
     * @param tag         目标Fragment的Tag
     * @param wrapper_id  容纳Fragment的容器View的id
     * @param BackStackNm Back Stack的名字,传null则默认不加改FragmentTrans到Back Stack
     */
    protected void changeFragment(Fragment to, String tag, int wrapper_id, String BackStackNm) {
        changeFragment(to, tag, wrapper_id, BackStackNm, true);
    }


    /**
     * 改变Fragment
     *
     * @param to          目标Fragment
     * @param tag         目标Fragment的Tag
     * @param wrapper_id  容纳Fragment的容器View的id
     * @param BackStackNm Back Stack的名字,传null则默认不加改FragmentTrans到Back Stack
     * @param useCache    false 使用replace()了事，每次使用新的Fragment没有缓存
     */
    protected void changeFragment(Fragment to, String tag, int wrapper_id, String BackStackNm, boolean useCache) {
        FragmentManager manager = getSupportFragmentManager();
        // One transaction carries the hide/show or replace step and the back stack choice. It is
        // committed once at the end.
        FragmentTransaction trans = manager.beginTransaction();
        //useCache:启用缓存机制，关闭则直接replace
        if (useCache)
            changeFragmentByCache(to, tag, wrapper_id, manager, trans);
        else
            replaceFragment(to, wrapper_id, trans);
        //addToBackStack:Back Stack的名字，设置可以记录到back stack中
        if (TextUtils.isEmpty(BackStackNm))
            trans.disallowAddToBackStack();
        else
            trans.addToBackStack(BackStackNm);
        // commit() must happen before the activity saves its state, or FragmentManager throws
        // IllegalStateException.
        trans.commit();
    }

    /**
     * @param to         目标Fragment
     * @param tag        目标Fragment的Tag
     * @param wrapper_id 容纳Fragment的容器View的id
     * @descri 根据缓存显示相应Fragment
     */
    private void changeFragmentByCache(Fragment to, String tag, int wrapper_id, FragmentManager manager, FragmentTransaction trans) {
        // The previous fragment is hidden, not removed, so its instance and views survive for the
        // next show.
        if (!TextUtils.isEmpty(currFragmentTag)) {
            Fragment from = manager.findFragmentByTag(currFragmentTag);
            if (from != null)
                trans.hide(from);
        }
        // If a fragment with this tag is already added, it is shown and the passed-in instance is
        // ignored. Otherwise the passed-in instance is added under the tag.
        Fragment newFragment = manager.findFragmentByTag(tag);
        if (newFragment == null)
            trans.add(wrapper_id, to, tag);
        else if (newFragment.isAdded())
            trans.show(newFragment);
        else
            trans.add(wrapper_id, to, tag);
        // The tag is recorded before commit, so the next change hides this fragment even if it is
        // the same tag.
        currFragmentTag = tag;
    }

    /**
     * @param to         目标Fragment
     * @param wrapper_id 容纳Fragment的容器View的id
     * @descri 直接replace
     */
    private void replaceFragment(Fragment to, int wrapper_id, FragmentTransaction trans) {
        trans.replace(wrapper_id, to);
    }

    /**
     * @param to         目标Fragment
     * @param wrapper_id 容纳Fragment的容器View的id
     * @descri 直接replace
     */
    public void replaceFragment(Fragment to, int wrapper_id) {
        // An empty tag with useCache false goes straight to replace and leaves currFragmentTag
        // unchanged.
        changeFragment(to, "", wrapper_id, null, false);
    }

}
