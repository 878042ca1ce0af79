/*
 * List dialog callback for a pick-list parameter. The which argument is the tapped row, and
 * onParamOptionSelected uses it as an index into options. The dialog's rows must therefore be
 * built from options in the same order, as onParamClicked does, or the wrong option would be
 * stored.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.content.DialogInterface;

import cn.alrevan.smarthome.databinding.ItemEditDeviceChildsBinding;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;

import java.util.List;

final class ParamOptionListener implements DialogInterface.OnClickListener {
    private final CommandGroupAdapter adapter;
    private final List options;
    private final GetDeviceCommandParamsResponse.DataBean.ParamDataBean param;
    private final ItemEditDeviceChildsBinding binding;

    private ParamOptionListener(CommandGroupAdapter adapter, List options, GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, ItemEditDeviceChildsBinding binding) {
        this.adapter = adapter;
        this.options = options;
        this.param = param;
        this.binding = binding;
    }

    public static DialogInterface.OnClickListener create(CommandGroupAdapter adapter, List options, GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, ItemEditDeviceChildsBinding binding) {
        return new ParamOptionListener(adapter, options, param, binding);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.onParamOptionSelected(options, param, binding, dialog, which);
    }
}
