/*
 * Builds message list rows, binding each HopeMsg through a ShareMessageViewModel kept on the row's
 * data binding.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemMsgBinding;
import cn.alrevan.smarthome.smartlib.bean.setting.HopeMsg;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.setting.message.ShareMessageViewModel;

/**
 * 消息列表
 *
 */
public class MsgAdapter extends BaseListAdapter<HopeMsg> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemMsgBinding binding;
        // A row is reused only if its tag holds a binding; otherwise the layout is inflated and
        // the new binding is kept as the tag for later reuse.
        if (convertView == null || convertView.getTag() == null) {
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_msg, null);
            binding = DataBindingUtil.bind(view);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemMsgBinding) convertView.getTag();
        }

        // Each row view gets one view model, created on first bind; later binds only hand it the
        // message at this position.
        if (null == binding.getMessage()) {
            binding.setMessage(new ShareMessageViewModel(items.get(position), context));
        } else {
            final ShareMessageViewModel model = binding.getMessage();
            model.setMessage(items.get(position));
        }
        return convertView;
    }
}
