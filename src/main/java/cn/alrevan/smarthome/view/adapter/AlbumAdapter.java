/*
 * Builds album list rows, binding each HopeAlbum through an AlbumItemViewModel held by the row's
 * data binding.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemAlbumBinding;
import cn.alrevan.smarthome.smartlib.bean.music.HopeAlbum;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.music.control.AlbumItemViewModel;

public class AlbumAdapter extends BaseListAdapter<HopeAlbum>{

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemAlbumBinding binding;
        // A recycled row carries its binding in its tag. A missing view, or one without a tag,
        // gets a freshly inflated layout whose binding is stored as the tag.
        if (convertView == null|| convertView.getTag()==null){
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_album,null);
            binding = DataBindingUtil.bind(view);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (ItemAlbumBinding) convertView.getTag();
        }

        // The view model is created once per row view; after that it is only handed the album at
        // the new position.
        if (null == binding.getAlbum()){
            binding.setAlbum(new AlbumItemViewModel(items.get(position),context));
        }else {
            final AlbumItemViewModel model = binding.getAlbum();
            model.setAlbum(items.get(position));
        }
        return convertView;
    }
}
