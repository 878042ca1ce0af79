/*
 * Provides the select-all toggle and playlist creation for one device. The bound allPicked flag
 * flips on each click, and the new value is passed to the view. validateName creates a list only
 * when it returns 0. saveGroup then posts the picked songs under that name. Both commands use the
 * device id and the token read at construction.
 */
package cn.alrevan.smarthome.music.control;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.model.music.PlaylistModel;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.smartlib.bean.home.HopeDevice;
import cn.alrevan.smarthome.smartlib.net2.CommandBuilder;
import cn.alrevan.smarthome.view.music.contract.AllPickView;

import java.util.ArrayList;

public class AllPickViewModel extends AbstractPresenter<AllPickView> {
    private HopeDevice device;
    private String token;
    protected final PlaylistModel groupHelper;
    /**
     * Bound to the layout and starts false; setAllPicked changes it without telling the view,
     * unlike onAllPickClick.
     */
    public ObservableBoolean allPicked = new ObservableBoolean();

    public AllPickViewModel(HopeDevice device) {
        this.device = device;
        this.token = App.getInstance().getToken();
        this.groupHelper = new PlaylistModel();

        allPicked.set(false);
    }


    public void onAllPickClick(View view) {
        allPicked.set(!allPicked.get());
        getView().allPickClick(allPicked.get());
    }

    public void setAllPicked(boolean allPicked) {
        this.allPicked.set(allPicked);
    }

    // Returns 0 when the list is created, 1 for an empty name, 2 for a duplicate, 3 for a name over 10 chars
    public int validateName(String name, ArrayList<String> names) {
        // The checks run in order, so the first failing rule wins: a 12-character name that is
        // also in names returns 3, not 2. Only a name that passes all three checks posts the
        // create command.
        int result = 0;
        if (TextUtils.isEmpty(name)) {
            result =1;
        }else if (name.length()>10) {
            result = 3;
        } else if (names.contains(name)) {
            result = 2;
        } else {
            App.getInstance().postEvent(CommandBuilder.buildCreateMusicList(device.getId(), name, token));
        }
        return result;
    }

    public void saveGroup(String groupName, ArrayList pickedSongs) {
        App.getInstance().postEvent(CommandBuilder.buildAddMusic(device.getId(), groupName, pickedSongs, token));
    }
}
