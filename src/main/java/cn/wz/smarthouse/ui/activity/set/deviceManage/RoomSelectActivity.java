/*
 * Shows the rooms to choose from for a device. The room passed as the "ROOM" extra goes to the
 * presenter, which loads the list. The list is shown through the view model's roomAdapter.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityRoomSelectBinding;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

public class RoomSelectActivity extends BaseActivity<ActivityRoomSelectBinding, DeviceViewModel, DevicePresenter> {
    private MRoomRes.AResultBean ma;

    @Override
    protected Class<DevicePresenter> getPresenterClass() {
        return DevicePresenter.class;
    }

    @Override
    protected Class<DeviceViewModel> getViewModelClass() {
        return DeviceViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        // The extra is passed on unchanged, and it is null if the caller did not supply it.
        ma = (MRoomRes.AResultBean) getIntent().getSerializableExtra("ROOM");
        binding.incTitle.titleTextTv.setText("所属房间");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.roomLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.roomLRV.setAdapter(viewModel.roomAdapter);
        // Pull-to-refresh is off, so the list loads only once, from the call below.
        binding.roomLRV.setPullRefreshEnabled(false);
        // Runs after the adapter is attached, so rows the presenter loads appear in the already
        // bound list.
        presenter.getRoomList(ma);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_select;
    }
}
