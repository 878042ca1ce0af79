/*
 * Binds scene entries to rows and forwards row clicks and long clicks, with the row position, to
 * the listeners held by the base adapter.
 */
package cn.alrevan.smarthome.view.home.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemSceneBinding;
import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.view.base.BaseListAdapter;

public class SceneAdapter extends BaseListAdapter<SceneData.SenceListBean> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemSceneBinding binding;
        // Reuses the binding kept in a recycled row's tag; otherwise the row is inflated, bound
        // and tagged.
        if (convertView != null && convertView.getTag() != null){
            binding = (ItemSceneBinding) convertView.getTag();
        }else {
            convertView = obtainInflater(parent.getContext())
                    .inflate(R.layout.item_scene,null);
            binding = DataBindingUtil.bind(convertView);
            convertView.setTag(binding);
        }
        binding.setScene(items.get(position));
        // Applies the binding at once so the row shows the new scene before it is returned.
        binding.executePendingBindings();
        // New listeners are set on every bind so a recycled row reports its current position, not
        // the one it first showed.
        binding.rootLayout.setOnClickListener(SceneItemClickListener.create(this,position));
        binding.rootLayout.setOnLongClickListener(SceneItemLongClickListener.create(this,position));

        return convertView;
    }

    final void notifyItemClick(int position,View view){
        if (itemClickListener != null){
            itemClickListener.onItemClick(view,position);
        }
    }

    /**
     * Returns false when no long-click listener is set, so the long press is not consumed.
     */
    final boolean notifyItemLongClick(int position,View view){
        if (longItemClickListener != null){
            return longItemClickListener.onLongItemClick(view,position);
        }
        return false;
    }
}
