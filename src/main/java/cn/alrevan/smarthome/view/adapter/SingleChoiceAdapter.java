/*
 * Shows an array of strings as rows with a radio button. Each radio is checked exactly when the
 * ListView reports that position as checked, and the item id is the position itself.
 */
package cn.alrevan.smarthome.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.SingleChoiceItemBinding;

public class SingleChoiceAdapter extends BaseAdapter {

    /**
     * setItems must be called before the list asks for its count, since getCount reads the array
     * length directly.
     */
    private String[] items;
    private ListView listView;
    private LayoutInflater inflater;

    public void setItems(String[] items) {
        this.items = items;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SingleChoiceItemBinding binding;
        if (convertView == null || convertView.getTag() == null) {
            View view = getInflater(parent.getContext()).inflate(R.layout.single_choice_item, null);
            binding = DataBindingUtil.bind(view);
            convertView = view;
            convertView.setTag(binding);
        } else {
            binding = (SingleChoiceItemBinding) convertView.getTag();
        }
        binding.text.setText(items[position]);
        // The radio mirrors the ListView's choice state, so setListView must have been called
        // before rows are built.
        binding.radio.setChecked(listView.isItemChecked(position));

        return convertView;
    }

    /**
     * The inflater is fetched from the first context seen and reused for every later row.
     */
    protected LayoutInflater getInflater(Context context) {
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }
}
