/*
 * Builds artist list rows, binding each HopeArtist through an ArtistItemViewModel kept on the
 * row's data binding.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemArtistBinding;
import cn.alrevan.smarthome.smartlib.bean.music.HopeArtist;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.music.control.ArtistItemViewModel;

public class  ArtistAdapter extends BaseListAdapter<HopeArtist> {
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemArtistBinding binding;
        // Rows are reused only when their tag holds a binding. Otherwise the item layout is
        // inflated and its binding is saved in the tag for the next reuse.
        if (convertView == null || convertView.getTag() == null){
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_artist,null);
            binding = DataBindingUtil.bind(view);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (ItemArtistBinding) convertView.getTag();
        }

        // A row view gets one view model, created on first bind; later binds swap in the artist at
        // this position.
        if (null == binding.getArtist()){
            binding.setArtist(new ArtistItemViewModel(items.get(position), context));
        }else {
            ArtistItemViewModel model = binding.getArtist();
            model.setArtist(items.get(position));
        }


        return convertView;
    }
}
