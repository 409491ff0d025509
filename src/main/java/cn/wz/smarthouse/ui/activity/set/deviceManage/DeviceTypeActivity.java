/*
 * Shows a list of device types for the user to choose from. The list uses the view model's
 * typeAdapter, and presenter.getTypeList asks for the types once the screen is set up. No item
 * click handler is set in this class.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityDeviceTypeBinding;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

/**
 * Function：选择设备类型
 */

public class DeviceTypeActivity extends BaseActivity<ActivityDeviceTypeBinding,
        DeviceViewModel,DevicePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        binding.incTitle.titleTextTv.setText("选择设备类型");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.deviceTypeLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceTypeLRV.setAdapter(viewModel.typeAdapter);
        // Pull-to-refresh is turned off, so the list is fetched only once when the screen opens.
        binding.deviceTypeLRV.setPullRefreshEnabled(false);

        // Called only after the layout manager and adapter are in place on the list.
        presenter.getTypeList();

    }

    @Override
    protected Class<DevicePresenter> getPresenterClass() {
        return DevicePresenter.class;
    }

    @Override
    protected Class<DeviceViewModel> getViewModelClass() {
        return DeviceViewModel.class;
    }

}
