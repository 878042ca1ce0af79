/*
 * Lists scenes loaded by SceneListPresenter, and puts a simple-password check in front of opening
 * a scene or creating one. A separate VerifyScenePwdPresenter runs the check; it is attached in
 * onCreate and detached in onDetach. A tap verifies with the tapped scene, and the add menu item
 * verifies with null. On success, verifySimplePwdSuccess opens SceneDeviceInfoActivity with either
 * the scene id or the new-scene flag. A long press offers delete, confirmed in a second dialog;
 * the list presenter then deletes the scene, and deleteSceneSuccess removes it from the adapter.
 */
package cn.alrevan.smarthome.view.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.AppPrefs;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.SceneListPresenter;
import cn.alrevan.smarthome.simplepwd.VerifyScenePwdPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.logging.Logger;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.view.base.BaseListFragment;
import cn.alrevan.smarthome.view.common.activity.ContainerActivity;
import cn.alrevan.smarthome.view.home.adapter.SceneAdapter;
import cn.alrevan.smarthome.view.home.iview.SceneView;
import cn.alrevan.smarthome.view.kit.dialog.DialogHelper;
import cn.alrevan.smarthome.view.kit.dialog.LoadingDialog;
import cn.alrevan.smarthome.view.kit.dialog.PasswordDialog;
import cn.alrevan.smarthome.view.scene.activity.SceneDeviceInfoActivity;
import cn.alrevan.smarthome.view.simplepwd.contract.VerifySimplePwdView;

/**
 * 情景(场景)Fragment
 */

public class SceneFragment extends BaseListFragment<SceneData.SenceListBean, SceneView,
        SceneListPresenter> implements SceneView, VerifySimplePwdView

{
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the add item in onCreateOptionsMenu and onOptionsItemSelected to take effect.
        setHasOptionsMenu(true);
        // Kept apart from the list presenter; verification results reach this fragment through
        // VerifySimplePwdView callbacks such as verifySimplePwdSuccess.
        verifySimplePwdViewModel = new VerifyScenePwdPresenter();
        verifySimplePwdViewModel.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        if (verifySimplePwdViewModel != null) {
            // Pairs with the attach in onCreate, so no verification result is delivered after the
            // fragment leaves its activity.
            verifySimplePwdViewModel.detachView();
        }
        super.onDetach();
    }

    @Override
    protected SceneListPresenter createViewModel() {
        return new SceneListPresenter();
    }

    @Override
    protected void setupListView() {
        mAdapter = new SceneAdapter();
        mAdapter.setItemClickListener((view, position) -> {
            /* 验证简单密码*/
            SceneData.SenceListBean senceListBean = mAdapter.getItems().get(position);
            verifySimplePwd(senceListBean);

        });


        mAdapter.setLongItemClickListener((view, position) -> {
            //点击事件
            String[] item = new String[]{
                    "删除"
            };
            // The position is captured now, while the scene itself is looked up only when an entry
            // is chosen.
            DialogHelper.showItemsDialogNoTitle(getActivity(), item, SceneDeleteClickListener.create(this, position));
            return true;
        });
    }

    /**
     * The dialog's only entry is delete at index 0; any other index does nothing.
     */
    void onSceneMenuItemClick(int position, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                //删除
                showConfirmDelDialog(getActivity(), mAdapter.getItems().get(position));
                break;
        }
    }


    private VerifyScenePwdPresenter verifySimplePwdViewModel;
    /**
     * Matched in onActivityResult; it differs from the device list's scan code.
     */
    private static final int REQUEST_CODE_SET_SIMPLE_PWD = 2;

    /**
     * A null senceListBean stands for creating a new scene; the bean and the typed password go to
     * the password presenter together.
     */
    private void verifySimplePwd(SceneData.SenceListBean  senceListBean) {
        // With no simple password saved, no dialog opens. The user is sent to set one, and the
        // original tap is dropped, so they must tap again afterwards.
        if (AppPrefs.getInstance().hasSimplePwd()) {

            PasswordDialog.showPasswordDialog(getActivity(),
                    getString(R.string.input_simple_pwd),
                    (dialog, which, pwd) -> {
                        //验证简单密码

                        verifySimplePwdViewModel.verifyScenePwd(senceListBean,pwd);
                    },
                    (dialog, which) -> {
                    });
        } else {
            ToastUtils.show(R.string.please_set_simple_pwd);
            // 进入设置简单密码界面
            Intent intent = new Intent(getContext(), ContainerActivity.class);
            intent.putExtra(ContainerActivity.EXTRA_FRAGMENT_TYPE, ContainerActivity.FRAGMENT_SET_SIMPLE_PWD);
            intent.putExtra(ContainerActivity.EXTRA_SET_TITLE, getString(R.string.set_pwd));
            startActivityForResult(intent, REQUEST_CODE_SET_SIMPLE_PWD);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SET_SIMPLE_PWD:
                // A successful setup only shows a toast; the scene open or create that led here is
                // not retried.
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtils.show(R.string.set_simple_pwd_success);

                }
                break;
        }
    }


    //显示确定取消删除
    private void showConfirmDelDialog(Activity context, SceneData.SenceListBean listBean) {
        DialogHelper.showConfirmDialogRes(context,
                R.string.reminder,
                R.string.delete_confirm,
                (dialog, which) -> {
                    // Deletion goes through the list presenter; when it succeeds,
                    // deleteSceneSuccess removes the bean from the adapter.
                    mViewModel.deleteScene(listBean);
                },
                DeleteCancelClickListener.getInstance());
    }

    static void onDeleteCancelled(DialogInterface dialog, int which) {
        // do nothing
    }

    //-----------------增加操作的popmenu------------
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_new_device:
                // Passing null means that once the password is verified, a new scene is created
                // instead of an existing one being opened.
                verifySimplePwd(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void loadSuccess(SceneData data) {
        // The presenter returns a wrapper, and only its scene list is handed to the base list.
        executeOnLoadDataSuccess(data.getSenceList());
    }

    @Override
    public void reload() {
        Logger.debug("reload");
        onRefresh();
    }

    @Override
    public void deleteSceneSuccess(SceneData.SenceListBean data) {
        // List.remove(Object) finds the entry by equals, and the adapter is then redrawn in full.
        mAdapter.getItems().remove(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailed(String e) {
        // Unlike the device list, a failure here is only logged and shown as a toast;
        // executeOnLoadDataError is not called.
        Logger.info(e);
        ToastUtils.show(e);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }


    @Override
    public void showProgressDialog() {
        LoadingDialog.showLoading(getActivity());
    }

    @Override
    public void dismissProgressDialog() {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void verifySimplePwdSuccess(SceneData.SenceListBean data) {
        //验证简单密码

        if (data != null) {
            Intent intent = new Intent(getActivity(), SceneDeviceInfoActivity.class);
            Logger.debug("data.id:" +data.getId());
            intent.putExtra(SceneDeviceInfoActivity.EXTRA_SCENE_ID,data.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SceneDeviceInfoActivity.class);
            intent.putExtra(SceneDeviceInfoActivity.EXTRA_NEW_SCENE,true);
            startActivity(intent);
        }
    }
}
