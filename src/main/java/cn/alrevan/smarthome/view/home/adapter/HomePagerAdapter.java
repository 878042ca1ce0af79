/*
 * Supplies the three home tabs, which are devices, scenes and rooms, with titles given in the same
 * order.
 */
package cn.alrevan.smarthome.view.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.view.home.fragment.DeviceFragment;
import cn.alrevan.smarthome.view.home.fragment.RoomFragment;
import cn.alrevan.smarthome.view.home.fragment.SceneFragment;
import cn.alrevan.smarthome.view.kit.tab.BaseTabAdapter;

public class HomePagerAdapter extends BaseTabAdapter {

    /**
     * The device and scene fragments are cached, so repeated getItem calls for positions 0 and 1
     * return the same instances.
     */
    private DeviceFragment deviceFragment;//设备
    private SceneFragment sceneFragment;//场景

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position){
            case 0:
                if (deviceFragment == null)
                    deviceFragment = DeviceFragment.newInstance();
                fragment = deviceFragment;
                break;
            case 1:
                if (sceneFragment == null)
                    sceneFragment = SceneFragment.newInstance();
                fragment = sceneFragment;
                break;
            case 2:
                // The room fragment is not cached; each call for position 2 builds a new one.
                fragment =  RoomFragment.newInstance();
                break;
            default:
                // Any position outside 0 to 2 also gets a new room fragment.
                fragment =  RoomFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public String[] getTabTitles() {
        // The title order must match the positions used in getItem: 0 is device, 1 is scene, 2 is
        // room.
        return new String[]{context.getString(R.string.device),context.getString(R.string.scene)
        ,context.getString(R.string.room)};
    }
}
