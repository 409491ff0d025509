/*
 * Status picker for one device: it fills the status list from whichever device extra arrived and
 * applies the clicked status in one of three ways. A scene device goes to
 * presenter.addSceneDevice, and a device with a linkage id goes to presenter.addLinkagesDevice.
 * Otherwise the event device and the chosen status are posted on RxBus and the screen closes. The
 * extras set by LinkageDeviceActivity decide which of the fields are non-null.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceStatusBinding;
import cn.wz.smarthouse.model.ControlDeviceObj;
import cn.wz.smarthouse.model.ControlDeviceRes;
import cn.wz.smarthouse.model.EventDeviceRes;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

public class LinkageDeviceStatusActivity extends BaseActivity<ActivityLinkageDeviceStatusBinding, LinkageViewModel, LinkagePresenter> {

    private ControlDeviceRes.AResultBean sceneDevice;//场景设备
    private EventDeviceRes.AResultBean eDevice;//可触发的设备
    private ControlDeviceRes.AResultBean device;//联动设备
    private String sceneId;
    private String linkageId;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        linkageId = getIntent().getStringExtra("LINKAGE_ID");
        sceneId = getIntent().getStringExtra("SCENE_ID");
        device = (ControlDeviceRes.AResultBean) getIntent().getSerializableExtra("LINKAGE_D");
        sceneDevice = (ControlDeviceRes.AResultBean) getIntent().getSerializableExtra("SCENE_D");
        eDevice = (EventDeviceRes.AResultBean) getIntent().getSerializableExtra("LINKAGE_E");
        binding.incTitle.titleTextTv.setText("设备状态");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.statusLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.statusLRV.setPullRefreshEnabled(false);
        binding.statusLRV.setAdapter(viewModel.linkageDeviceStatusAdapter);
        // Source priority is "LINKAGE_D", then "LINKAGE_E" (whose statuses come from
        // a_operations_status), then "SCENE_D". The first non-null device with a non-null list
        // wins; with none, the list keeps whatever the view model already held.
        if (device != null && device.getA_operations() != null) {
            viewModel.setLinkageDeviceStatusList(device.getA_operations());
        } else if (eDevice != null && eDevice.getA_operations_status() != null) {
            viewModel.setLinkageDeviceStatusList(eDevice.getA_operations_status());
        } else if (sceneDevice != null && sceneDevice.getA_operations() != null) {
            viewModel.setLinkageDeviceStatusList(sceneDevice.getA_operations());
        }
        viewModel.linkageDeviceStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (sceneDevice == null) {
                    // This path reads eDevice, so it relies on the caller having sent "LINKAGE_E";
                    // the edit path below likewise needs "LINKAGE_D".
                    if (TextUtils.isEmpty(linkageId)) {//第一种，添加联动的路径
                        ControlDeviceObj obj = new ControlDeviceObj();
                        obj.setS_room_name(eDevice.getS_room_name());
                        obj.setS_device_name(eDevice.getS_device_name());
                        obj.setS_endpoint_name(eDevice.getS_endpoint_name());
                        obj.setI_endpoint_id(eDevice.getI_endpoint_id());
                        obj.setS_endpoint_status(viewModel.linkageDeviceStatusinnerAdapter.getItem(position));//通过RxBus回到联动页
                        // Event code 5 carries the assembled ControlDeviceObj to whichever
                        // subscriber listens for it. The result without an intent then lets
                        // LinkageDeviceActivity finish as well.
                        RxBus.getInstance().post(5, obj);
                        setResult(0);
                        finish();
                    } else {// 第二种，已经有了联动，直接提交
                        // The screen stays open here; only the presenter call is made, with the
                        // device endpoint and the chosen status.
                        presenter.addLinkagesDevice(linkageId, device.getI_endpoint_id(), viewModel.linkageDeviceStatusinnerAdapter.getItem(position));
                    }
                } else {//场景操作
                    // Uses the scene id from "SCENE_ID" and the scene device's endpoint; like the
                    // edit path, the screen is not closed here.
                    presenter.addSceneDevice(sceneId, sceneDevice.getI_endpoint_id(), viewModel.linkageDeviceStatusinnerAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    protected Class<LinkagePresenter> getPresenterClass() {
        return LinkagePresenter.class;
    }

    @Override
    protected Class<LinkageViewModel> getViewModelClass() {
        return LinkageViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linkage_device_status;
    }

}
