/*
 * Builds selectable song rows with a check box. Each HopeMusic is bound through a
 * MusicItemViewModel, its image is set on the row, and the check box follows the ListView's
 * checked positions. When the base adapter has a footer enabled, the last position is unchecked in
 * the ListView before it is built.
 */
package cn.alrevan.smarthome.view.adapter;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemTagBinding;
import cn.alrevan.smarthome.smartlib.bean.music.HopeMusic;
import cn.alrevan.smarthome.view.base.BaseListAdapter;
import cn.alrevan.smarthome.music.control.MusicItemViewModel;

/**
 * 点击歌曲VIEW
 *
 */
public class TagAdapter extends BaseListAdapter<HopeMusic> {

    /**
     * Must be set through setListView before rows are built; both getView and updateCheckBox read
     * it.
     */
    private ListView listView;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ItemTagBinding binding;
        if (convertView == null || convertView.getTag() == null) {
            View view = obtainInflater(parent.getContext()).inflate(R.layout.item_tag, null);
            binding = DataBindingUtil.bind(view);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemTagBinding) convertView.getTag();
        }

        if (null == binding.getItem()) {
            binding.setItem(new MusicItemViewModel(items.get(position), context));
        } else {
            MusicItemViewModel model = binding.getItem();
            model.setMusic(items.get(position));
        }

        updateCheckBox(position, binding.checkBox);
        binding.ivMusic.setImageURI(Uri.parse(items.get(position).getImg()));

        App.getInstance().getImageManager().with(context).load(items.get(position).getImg()).
                placeholder(R.drawable.default_avartor).into(binding.ivMusic);

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //当为最后一项时取消选中
        if (position == (getCount() - 1) && isFooterEnabled()) {
            listView.setItemChecked(position, false);
        }
        return super.getView(position, convertView, parent);
    }

    private void updateCheckBox(int position, CheckBox checkBox) {
        listView.getCheckedItemPositions();
        // The checked state is read from the ListView on each bind, so a recycled row's box is
        // reset for its new position.
        if (listView.isItemChecked(position)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

}
