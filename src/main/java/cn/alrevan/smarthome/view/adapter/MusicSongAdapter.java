/*
 * Builds song rows for an activity. Each HopeMusic is bound through a MusicItemViewModel, its
 * image is loaded into the row icon, and the row's selected state is copied from the ListView's
 * checked state.
 */
package cn.alrevan.smarthome.view.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemSongM5Binding;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.music.control.MusicItemViewModel;

/**
 * 歌曲VIEW
 *
 */
public class MusicSongAdapter extends BaseListAdapter<HopeMusic>{

    /**
     * Must be set through setListView before any row is built, since getItemView reads its checked
     * state.
     */
    private ListView listView;
    private Activity activity;
    public MusicSongAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemSongM5Binding binding;
        if (convertView == null || convertView.getTag() == null) {
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_song_m5, null);
            binding = DataBindingUtil.bind(view);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSongM5Binding) convertView.getTag();
        }

        if (null == binding.getSong()){
            binding.setSong(new MusicItemViewModel(items.get(position),context));
        }else {
            final MusicItemViewModel model = binding.getSong();
            model.setMusic(items.get(position));
        }


        // The image is requested on every bind, so a recycled row gets this position's picture,
        // with the default one shown meanwhile.
        App.getInstance().getImageManager().with(activity).load(items.get(position).getImg()).
                placeholder(R.drawable.default_avartor).into(binding.musicIcon);
        // Selection lives in the ListView, not in the item, so a recycled row is re-marked from
        // this position's checked state each time.
        binding.getSong().setSelected(listView.isItemChecked(position));
        return convertView;
    }

    public void setListView(ListView lv){
        this.listView = lv;
    }
}
