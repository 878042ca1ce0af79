/*
 * Shows a titled single-choice list in a dialog fragment and reports taps to a
 * ChoiceDialogListener. newInstance stores the items, starting selection and title in the fragment
 * arguments, and onCreate reads them back. onCreateView sets the title and inflates the layout,
 * then initView wires a SingleChoiceAdapter to the ListView and marks the checked row. The
 * listener receives the tapped position and the dialog title, so one listener can tell several
 * dialogs apart.
 */
package cn.alrevan.smarthome.view.kit.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.adapter.SingleChoiceAdapter;

public class ChoiceDialog extends AppCompatDialogFragment implements AdapterView.OnItemClickListener {

    private ChoiceDialogListener choiceDialogListener;
    private String title;
    /**
     * Index of the row shown as checked; setCheckedItem may change it before or after the view
     * exists.
     */
    private int checkedItem;
    private String[] items;
    private ListView listView;
    private SingleChoiceAdapter adapter;

    public static ChoiceDialog newInstance(String[] items, int checkedItem, String title) {
        ChoiceDialog fragment = new ChoiceDialog();
        Bundle arguments = new Bundle();
        arguments.putStringArray("items", items);
        arguments.putInt("checkedItem", checkedItem);
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The values come from the arguments, which the framework keeps when it recreates the
        // fragment, so they are restored after a rebuild.
        items = arguments.getStringArray("items");
        checkedItem = arguments.getInt("checkedItem");
        title = arguments.getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setTitle(title);
        return inflater.inflate(R.layout.single_choice_dialog,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView(view);
    }

    public void initView(View view) {
        listView = (ListView)view.findViewById(R.id.listView);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);
        // The adapter and its items are created once; when the view is rebuilt, the same adapter
        // is attached to the new ListView.
        if(adapter == null) {
            adapter = new SingleChoiceAdapter();
            adapter.setItems(items);
        }
        adapter.setListView(listView);
        listView.setAdapter(adapter);
        // The row is checked after the adapter is set; notifyDataSetChanged then redraws the rows
        // so the adapter can show the check.
        listView.setItemChecked(checkedItem,true);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A tap only reports the row; the dialog stays open, and the check mark is left to the
        // ListView's single choice mode.
        if(choiceDialogListener != null) {
            choiceDialogListener.dialogOnClick(position,title);
        }
    }

    public void setChoiceDialogListener(ChoiceDialogListener choiceDialogListener) {
        this.choiceDialogListener = choiceDialogListener;
    }

    public void setCheckedItem(int checkedItem) {
        this.checkedItem = checkedItem;
        // Before resume only the field changes and initView applies it later; once resumed, the
        // list and adapter exist and are updated at once.
        if (isResumed()) {
            listView.setItemChecked(checkedItem,true);
            adapter.notifyDataSetChanged();
        }
    }

}
