/*
 * Shows a fixed room layout inflated from fragment_room, with no presenter and no data loading.
 */
package cn.alrevan.smarthome.view.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrevan.smarthome.R;
import cn.alrevan.smarthome.presenter.base.AbstractPresenter;
import cn.alrevan.smarthome.view.base.BaseFragment;

/**
 * RoomFragment 房间fragment
 */
public class RoomFragment extends BaseFragment {

    public static RoomFragment newInstance() {
        return new RoomFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room, container, false);
    }

    @Override
    protected AbstractPresenter createViewModel() {
        // No presenter backs this screen, so the base class gets null as its view model.
        return null;
    }
}
