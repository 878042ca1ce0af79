/*
 * Binds shared users to rows through a ShareUserViewModel and routes each row's cancel button, by
 * position, to a callback set from outside.
 */
package cn.alrevan.smarthome.view.home.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemShareUserBinding;
import cn.alrevan.smarthome.presenter.ShareUserViewModel;
import cn.alrevan.smarthome.smartlib.bean.home.ShareUser;
import cn.alrevan.smarthome.view.base.BaseListAdapter;

public class ShareUserAdapter extends BaseListAdapter<ShareUser> {

    /**
     * Must be set before any cancel button is pressed, since onCancelClick calls it without a null
     * check.
     */
    private ShareCancelCallback cancelCallback;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemShareUserBinding binding;
        if (convertView != null && convertView.getTag() != null){
            binding = (ItemShareUserBinding) convertView.getTag();
        }else {
            convertView = obtainInflater(parent.getContext())
                    .inflate(R.layout.item_share_user,null);
            binding = DataBindingUtil.bind(convertView);
            convertView.setTag(binding);
        }
        // A recycled row keeps its view model and only swaps in the new user, so one model is
        // created per row view.
        if (binding.getItem() == null){
            binding.setItem(new ShareUserViewModel(items.get(position), context));
        }else {
            binding.getItem().setShareUser(items.get(position));
        }
        // Set again on every bind so a recycled row cancels its current position.
        binding.cancelBtn.setOnClickListener(ShareUserCancelClickListener.create(this,position));
        return convertView;
    }

    final void onCancelClick(int position,View view){
        cancelCallback.cancelShare(position);
    }

    public void setCancelCallback(ShareCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    protected boolean isFooterEnabled() {
        return false;
    }
}
