/*
 * Builds song rows inside a fragment. Each HopeMusic is bound through a MusicItemViewModel, its
 * image is loaded into the row's picture view through the image manager with the fragment passed
 * in, and the selected flag follows the ListView's checked state.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemSongBinding;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.music.control.MusicItemViewModel;

/**
 * 音乐歌曲、VIEW
 *
 */
public class SongAdapter extends BaseListAdapter<HopeMusic>{

    /**
     * Set through setListView before the list draws rows, because getItemView reads it on every
     * bind.
     */
    private ListView listView;
    private Fragment fragment;

    public SongAdapter(Fragment fragment){
        this.fragment = fragment;
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemSongBinding binding;
        if (convertView == null|| convertView.getTag()==null){
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_song,null);
            binding = DataBindingUtil.bind(view);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (ItemSongBinding) convertView.getTag();
        }

        // One view model per row view, created on first bind and afterwards given the song at this
        // position.
        if (null == binding.getSong()){
            binding.setSong(new MusicItemViewModel(items.get(position),context));
        }else {
            final MusicItemViewModel model = binding.getSong();
            model.setMusic(items.get(position));
        }

        // Requested again on each bind, so a recycled row gets this position's image, with the
        // default picture shown meanwhile.
        App.getInstance().getImageManager().with(fragment).load(items.get(position).getImg()).
                placeholder(R.drawable.default_avartor).into(binding.ivMusic);

        //设置选中歌曲
        binding.getSong().setSelected(listView.isItemChecked(position));
        return convertView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }
}
