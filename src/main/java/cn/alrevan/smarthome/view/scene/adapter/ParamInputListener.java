/*
 * Input dialog callback for a free-text parameter. It forwards the dialog, button index and typed
 * text, with the captured parameter and row binding, to CommandGroupAdapter.onParamInputEntered.
 * There the text is checked against the parameter's regex before it becomes the selection and is
 * shown in the row.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.content.DialogInterface;

import cn.alrevan.smarthome.databinding.ItemEditDeviceChildsBinding;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;
import cn.alrevan.smarthome.view.kit.dialog.input.InputListener;

final class ParamInputListener implements InputListener {
    private final CommandGroupAdapter adapter;
    private final GetDeviceCommandParamsResponse.DataBean.ParamDataBean param;
    private final ItemEditDeviceChildsBinding binding;

    private ParamInputListener(CommandGroupAdapter adapter, GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, ItemEditDeviceChildsBinding binding) {
        this.adapter = adapter;
        this.param = param;
        this.binding = binding;
    }

    public static InputListener create(CommandGroupAdapter adapter, GetDeviceCommandParamsResponse.DataBean.ParamDataBean param, ItemEditDeviceChildsBinding binding) {
        return new ParamInputListener(adapter, param, binding);
    }

    @Override
    public void onInput(DialogInterface dialog, int which, String input) {
        adapter.onParamInputEntered(param, binding, dialog, which, input);
    }
}
