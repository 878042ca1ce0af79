/*
 * Expandable list adapter whose groups are command items taken from CommandItemHolder and whose
 * children are that command's parameters. Views are inflated fresh through data binding and wired
 * to small listener classes that call back into the package-private methods here. Edits to the
 * group switch and to parameter values are written straight into the shared model beans, so the
 * list passed in carries the user's choices. Clicks on a group's time area or body reach
 * subclasses through the two abstract request methods.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.databinding.ItemEditDeviceChildsBinding;
import cn.alrevan.smarthome.databinding.ItemEditDeviceGroupBinding;
import cn.alrevan.smarthome.scene.device.CommandItemHolder;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandResponse;
import cn.alrevan.smarthome.logging.ToastUtils;
import cn.alrevan.smarthome.view.kit.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class CommandGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CommandItemHolder> groups;

    public CommandGroupAdapter(Context context, List<CommandItemHolder> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Observers are never stored, so notifyDataSetChanged reaches no list view. Views change only
     * when rows are rebuilt, which is why the edit handlers write into the bound row views
     * themselves.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A command whose params are null shows no children instead of failing.
        List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean> paramData = groups.get(groupPosition).getParams();
        return paramData == null ? 0 : paramData.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).getCommandItem();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount there is no null guard here; callers must stay within that
        // count.
        return groups.get(groupPosition).getParams().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so an id names a slot in the list, not a particular command or
        // parameter.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GetDeviceCommandResponse.DataBean.CommandItemsBean item = (GetDeviceCommandResponse.DataBean.CommandItemsBean) getGroup(groupPosition);
        // convertView is ignored, so every call inflates a new binding with new listeners.
        ItemEditDeviceGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_edit_device_group, parent, false);
        binding.groupText.setText(item.getCommandName());
        // The switch is set from isCheck before its change listener is attached, so this
        // setChecked does not fire CommandCheckListener.
        binding.deviceSwitch.setChecked(item.isCheck.get());
        binding.timeText.setText(item.getDelayTime().toString());
        binding.timeLayout.setOnClickListener(GroupEditClickListener.create(this, groupPosition));
        binding.deviceSwitch.setOnCheckedChangeListener(CommandCheckListener.create(item));
        // A tap on the left area flips the switch, which then fires CommandCheckListener and
        // updates isCheck as well.
        binding.leftLayout.setOnClickListener(SwitchToggleClickListener.create(binding));
        binding.rootLayout.setOnClickListener(GroupToggleClickListener.create(this, groupPosition));
        return binding.getRoot();
    }

    void onGroupEditClicked(int groupPosition, View view) {
        onGroupEditRequested(groupPosition);
    }

    /**
     * buttonView is unused; isCheck on the bean is the only state changed.
     */
    static void setCommandChecked(GetDeviceCommandResponse.DataBean.CommandItemsBean item, CompoundButton buttonView, boolean isChecked) {
        item.isCheck.set(isChecked);
    }

    // 点击左侧区域，切换右侧指令Switch选中状态
    static void toggleCheck(ItemEditDeviceGroupBinding binding, View view) {
        // Goes through setChecked so the switch's change listener runs just as for a direct tap;
        // view is unused.
        boolean original = binding.deviceSwitch.isChecked();
        binding.deviceSwitch.setChecked(!original);
    }

    void onGroupToggleClicked(int groupPosition, View view) {
        onGroupToggleRequested(groupPosition);
    }

    /**
     * Reached from a tap on the group's time area, through GroupEditClickListener, with that
     * group's position.
     */
    protected abstract void onGroupEditRequested(int groupPosition);

    /**
     * Reached from a tap on the group's root layout. Any expanding or collapsing is left to the
     * subclass, since onGroupExpanded and onGroupCollapsed do nothing here.
     */
    protected abstract void onGroupToggleRequested(int groupPosition);

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final GetDeviceCommandParamsResponse.DataBean.ParamDataBean param = (GetDeviceCommandParamsResponse.DataBean.ParamDataBean) getChild(groupPosition, childPosition);
        final List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean> options = param.getDeviceActions();
        final GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean defaultValue = param.getSelectActions();
        ItemEditDeviceChildsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_edit_device_childs, parent, false);
        binding.textChild.setText(param.getParamName());
        if (defaultValue == null) {
            binding.setChildText.setText(R.string.setting);
        } else {
            showParamValue(binding.setChildText, defaultValue);
        }
        binding.rootLayout.setOnClickListener(ParamClickListener.create(this, param, options, binding));
        return binding.getRoot();
    }

    /**
     * Chooses the dialog by parameter type. 0 opens a pick list of option names, 1 opens a
     * free-text dialog, and any other value does nothing.
     */
    final void onParamClicked(GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, List options, ItemEditDeviceChildsBinding binding, View view) {
        int inputType = param.getParamType();
        if (inputType == 0) {
            // select from drop down list
            if (options != null && options.size() > 0) {
                // Names are copied in option order, so the row index the dialog reports maps
                // straight back into options.
                List items = new ArrayList();
                for (int i = 0; i < options.size(); i++) {
                    items.add(((GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean) options.get(i)).getParamValueName());
                }
                DialogHelper.showListDialog(context, items, ParamOptionListener.create(this, options, param, binding));
            }
        } else if (inputType == 1) {
            // input by user
            DialogHelper.showInputDialogSimple(context, context.getString(R.string.please_input_param), ParamInputListener.create(this, param, binding));
        }
    }

    // 选择下拉列表中某个option
    void onParamOptionSelected(List options, GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, ItemEditDeviceChildsBinding binding, DialogInterface dialog, int which) {
        // The picked option object itself becomes the selection, and its name is written into the
        // row at once because this adapter does not refresh views.
        GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean action = (GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean) options.get(which);
        ToastUtils.show(action.getParamValueName() + " :" + action.getParamValue());
        param.setSelectActions(action);
        showParamValue(binding.setChildText, param.getSelectActions());
    }

    // 输入参数值
    void onParamInputEntered(final GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, ItemEditDeviceChildsBinding binding, DialogInterface dialog, int which, String input) {
        // Pattern.matches requires the whole input to fit the parameter's regex. With \d+, for
        // example, 12a is rejected with a toast and the earlier selection stays.
        if (Pattern.matches(param.getParamValidate(), input)) {
            final GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean action = new GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean();
            // A typed value is sent and saved under its parameter's own id, as [ID, value].
            action.setID(param.getID());
            action.setParamValue(input);
            // Value and display name are both the typed text, so the row shows exactly what was
            // entered.
            action.setParamValueName(input);
            param.setSelectActions(action);
            showParamValue(binding.setChildText, param.getSelectActions());
        } else {
            ToastUtils.show(R.string.match_regex_failed);
        }
    }

    /**
     * 较长的文字部分显示
     */
    private void showParamValue(TextView tv, GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean param) {
        String s = param.getParamValueName();
        // Names longer than 10 characters are cut to 10 plus an ellipsis; LivingRoomLight (15
        // characters) shows as LivingRoom....
        tv.setText(s.length() > 10 ? s.substring(0, 10) + "..." : s);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * False here makes the list ask per item, and isChildSelectable answers true for every child.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when there are no groups.
        return false;
    }
}
