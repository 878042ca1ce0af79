/*
 * Lists messages in a refreshable list and lets the user answer each one. Tapping a row builds a
 * dialog from the message's mobile number, expire time and name. Its positive and negative buttons
 * call MessageListPresenter.acceptMessage with true or false. acceptSuccess then shows the
 * returned text and reloads the list. The screen reuses the volume-setting layout and hides its
 * volume section.
 */
package cn.alrevan.smarthome.view.setting.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.FragmentVolumeSettingBinding;
import cn.alrevan.smarthome.setting.message.MessageListPresenter;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeMsg;
import cn.alrevan.smarthome.view.adapter.MsgAdapter;
import cn.alrevan.smarthome.view.base.BaseListActivity;
import cn.alrevan.smarthome.view.setting.contract.MsgListView;

import java.util.List;

public class MsgListActivity extends BaseListActivity<HopeMsg, MsgListView, MessageListPresenter>
    implements MsgListView{
    /**
     * Typed to the reused volume-setting layout, so the list widgets come from that binding.
     */
    private FragmentVolumeSettingBinding binding;
    private Toolbar toolbar;
    @Override
    protected void setupListView() {
        mAdapter = new MsgAdapter();
    }

    @Override
    protected MessageListPresenter createViewModel() {
        return new MessageListPresenter();
    }

    @Override
    protected void initView(View v) {
        initDataBinding(v);
        // initDataBinding must run first, since this line reads the list and swipe views from
        // binding.
        initWidget(binding.listView, binding.swipeRefreshLayout);
        // The shared layout's volume controls don't belong on this screen, so they are hidden.
        binding.volumeLayout.setVisibility(View.GONE);
        toolbar = initToolbar(R.string.msg_title, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_volume_setting;
    }

    @Override
    public void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);
        dataBinding = binding;
    }

    @Override
    public void loadSuccess(List<HopeMsg> msgs) {
        // The request carries no page, so every answer is the whole list: a load-more adds nothing.
        executeOnLoadDataSuccess(mViewModel.getPageIndex() == 1 ? msgs : null);
    }

    @Override
    public void loadCompleted() {
        executeOnLoadFinish();
    }

    @Override
    public void loadFailed(String message) {
        executeOnLoadDataError(message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The inherited handler runs first; then the tapped row's message is looked up.
        super.onItemClick(parent, view, position, id);

        // position indexes the adapter directly; the footer row holds no message.
        HopeMsg msg = mAdapter.getItemAt(position);
        if (msg == null) {
            return;
        }
        // Default sharedTime label. An expire time of "1" swaps in the other label; any other
        // value keeps this one.
        String sharedTime = "\u4e00\u5929";
        // The comparison is an exact string match, so "01" or " 1" keep the default label.
        if (msg.getExpireTime().equals("1")) {
            sharedTime = "\u6c38\u4e45";
        }

        // The prompt places the mobile number, the chosen label and the message name between fixed
        // pieces of text.
        String mes = "\u60a8\u6536\u5230\u6765\u81ea\u201c" + msg.getMobileNo() + "\u201d"
                + "\u8d26\u6237\u201c" + sharedTime + "\u201d\u5206\u4eab\u7684\u201c"
                + msg.getName() + "\u201d\uff0c\u662f\u5426\u63a5\u53d7\u8be5\u5206\u4eab\uff1f";
        // Copied to a final local so the anonymous listeners below can still read it after this
        // method returns.
        final String messageId = msg.getId();
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(mes).setPositiveButton(
                "\u786e\u5b9a", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passing true accepts. The dialog closes at once, without waiting for the
                        // presenter's answer.
                        mViewModel.acceptMessage(messageId, true);
                        dialog.dismiss();
                    }
                }).setNegativeButton("\u62d2\u7edd", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rejecting uses the same call with false.
                mViewModel.acceptMessage(messageId, false);
                dialog.dismiss();
            }
        }).setNeutralButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel sends nothing, so the message is left unanswered and can be tapped again.
                dialog.dismiss();
            }
        }).create();
        alertDialog.show();
    }

    @Override
    public void acceptSuccess(String msg) {
        // Shows the presenter's text, then reloads the list so the answered message's current
        // state is shown.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        onRefresh();
    }
}
