/*
 * Recycler adapter for a scene's device list. Each row is inflated from item_scene_device, bound
 * to its DevicesBean through data binding, and given click and long-click listeners that carry the
 * row position back here. Those calls are passed on to clickListener and longClickListener from
 * BaseRecyclerAdapter. getDevices returns the same list the caller passed in.
 */
package cn.alrevan.smarthome.view.scene.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.smartlib.bean.net.response.sence.SceneDeviceResponse;
import cn.alrevan.smarthome.view.base.BaseRecyclerAdapter;

import java.util.List;

public class SceneDeviceAdapter extends BaseRecyclerAdapter {
    private List<SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean> devices;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a DeviceViewHolder, whatever the
        // view type.
        bindDevice((DeviceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDeviceViewHolder(parent, viewType);
    }

    public List<SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean> getDevices() {
        return devices;
    }

    public SceneDeviceAdapter(Activity activity, List<SceneDeviceResponse.DataBean.SenceDataBean.DevicesBean> devices) {
        super(activity);
        this.devices = devices;
    }

    public DeviceViewHolder createDeviceViewHolder(ViewGroup parent, int viewType) {
        final View v = inflater.inflate(R.layout.item_scene_device, parent, false);
        return new DeviceViewHolder(v);
    }
    public void bindDevice(DeviceViewHolder holder, final int position) {
        // New listeners are made on every bind, so a recycled row reports the position it was last
        // bound to.
        holder.binding.setDevice(devices.get(position));
        holder.binding.rootLayout.setOnClickListener(DeviceClickListener.create(this, position));
        holder.binding.rootLayout.setOnLongClickListener(DeviceLongClickListener.create(this, position));
    }

    final void onDeviceClicked(int position, View view) {
        clickListener.onItemClick(view, position);
    }

    boolean onDeviceLongClicked(int position, View view) {
        // A true result from longClickListener marks the press as consumed, so Android does not
        // also deliver a click.
        return longClickListener.onItemLongClick(view, position);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
