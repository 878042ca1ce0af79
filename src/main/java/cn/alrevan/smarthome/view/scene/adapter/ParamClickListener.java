/*
 * Row click listener for one parameter in CommandGroupAdapter. It keeps the parameter, its option
 * list and the row's binding, so onParamClicked can open the right dialog and the chosen value
 * later lands in this same row. options is a raw List; the adapter casts its elements to
 * DeviceActionsBean when reading them.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.view.View;

import cn.alrevan.smarthome.databinding.ItemEditDeviceChildsBinding;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;

import java.util.List;

final class ParamClickListener implements View.OnClickListener {
    private final CommandGroupAdapter adapter;
    private final GetDeviceCommandParamsResponse.DataBean.ParamDataBean param;
    private final List options;
    private final ItemEditDeviceChildsBinding binding;

    private ParamClickListener(CommandGroupAdapter adapter, GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, List options, ItemEditDeviceChildsBinding binding) {
        this.adapter = adapter;
        this.param = param;
        this.options = options;
        this.binding = binding;
    }

    public static View.OnClickListener create(CommandGroupAdapter adapter, GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, List options, ItemEditDeviceChildsBinding binding) {
        return new ParamClickListener(adapter, param, options, binding);
    }

    @Override
    public void onClick(View v) {
        adapter.onParamClicked(param, options, binding, v);
    }
}
