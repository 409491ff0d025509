/*
 * Lists infrared learning devices held in MyApplication.mInfraredDevices and lets the user pick
 * one. Tapping a row opens DeviceInfraredActivity with that device. Any return from that screen on
 * request code 0 also closes this one.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityDeviceStudyInfraredBinding;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

/**
 * Function：选择红外学习仪
 */

public class DeviceStudyInfraredActivity extends BaseActivity<ActivityDeviceStudyInfraredBinding,
        DeviceViewModel,DevicePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_study_infrared;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);



        //标题
        binding.incTitle.titleTextTv.setText("选择红外学习仪");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.deviceLRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter belongs to the view model, which receives its rows through
        // setStudyInfraredList below.
        binding.deviceLRV.setAdapter(viewModel.studyinfraredAdapter);
        viewModel.studyinfraredAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DeviceStudyInfraredActivity.this,DeviceInfraredActivity.class);
                // The row position indexes the global list directly, so it relies on the adapter
                // holding that list in the same order.
                intent.putExtra("infrared",MyApplication.mInfraredDevices.get(position));
                startActivityForResult(intent,0);
            }
        });

        // When the global list is null or empty, no rows are set, topLR stays hidden and this
        // empty view is shown.
        binding.deviceLRV.setEmptyView(binding.emptyView);
        binding.deviceLRV.setPullRefreshEnabled(false);

        if (MyApplication.mInfraredDevices!=null&&MyApplication.mInfraredDevices.size()>0){
            binding.topLR.setVisibility(View.VISIBLE);
            viewModel.setStudyInfraredList(MyApplication.mInfraredDevices);
        }
    }

    @Override
    protected Class<DevicePresenter> getPresenterClass() {
        return DevicePresenter.class;
    }

    @Override
    protected Class<DeviceViewModel> getViewModelClass() {
        return DeviceViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored, so leaving the infrared screen in any way also finishes this one.
        if (requestCode==0){
            finish();
        }
    }
}
