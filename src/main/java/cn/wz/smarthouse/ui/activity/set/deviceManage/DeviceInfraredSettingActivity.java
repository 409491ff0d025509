/*
 * Final screen for naming an infrared device, working in two modes chosen by the "DEVICEI" extra.
 * Without it, the screen adds a device: the finish button sends the gateway device id, the entered
 * name, the type id and name, the brand id and the model string xh to the presenter. With it, the
 * screen edits that device: the name field is prefilled, the delete button is shown and wired to a
 * confirm dialog, and finish renames the device by its id. Both modes refuse an empty name with a
 * toast and send no request.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.os.Bundle;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.ActivityDeviceSettingInfraredBinding;
import cn.wz.smarthouse.model.device.MGetInfraredBrandRes;
import cn.wz.smarthouse.model.device.MGetInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MGetInfraredTypeRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

public class DeviceInfraredSettingActivity extends BaseActivity<ActivityDeviceSettingInfraredBinding, DeviceViewModel, DevicePresenter> {

    /**
     * Model string from the "xh" extra, used only when adding.
     */
    private String xh;
    private MDialog mDel;
    private MDialog mUpdate;
    /**
     * The existing device, or null when adding. It decides the mode both at setup and at each
     * finish tap.
     */
    private MGetInfraredDeviceRes.AResultBean mMA;
    private MGetInfraredBrandRes.AResultBean brand;
    private MGetInfraredTypeRes.AResultBean type;
    private MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean zigbeeDevice;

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

        // In add mode zigbeeDevice, type and brand must all be present, since the finish handler
        // dereferences them without checks. Edit mode never reads them.
        zigbeeDevice = (MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean) getIntent().getSerializableExtra("infrared");
        type = (MGetInfraredTypeRes.AResultBean) getIntent().getSerializableExtra("type");
        brand = (MGetInfraredBrandRes.AResultBean) getIntent().getSerializableExtra("brand");
        xh = getIntent().getStringExtra("xh");
        mMA = (MGetInfraredDeviceRes.AResultBean) getIntent().getSerializableExtra("DEVICEI");

        if (mMA != null) {
            binding.name.setText(mMA.getS_nick_name());
            binding.del.setVisibility(View.VISIBLE);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is kept in mDel so that both of its buttons can close it. Cancel
                    // only closes it; confirm closes it and then deletes the device by mMA's id.
                    mDel = CreateDialog.alertDialog(DeviceInfraredSettingActivity.this, "您确定要删除此设备吗？",
                            "取消", "确定删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDel.cancel();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDel.cancel();
                                    presenter.delInfraredDevice(mMA.getI_id());
                                }
                            });
                }
            });
        }

        binding.incTitle.titleTextTv.setText("设备设置");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so a name made of spaces is accepted.
                if (binding.name.getText().length() == 0) {
                    new MyToast(DeviceInfraredSettingActivity.this).showinfo("请填写设备名称");
                } else {
                    // The mode is checked again at tap time, choosing add with all picked
                    // attributes or rename by id.
                    if (mMA == null) {
                        presenter.addInfraredDevice(zigbeeDevice.getI_id(),binding.name.getText().toString(),
                                type.getI_type(), type.getS_type(), brand.getI_brand(), xh);
                    } else {
                        presenter.editInfraredDevice(mMA.getI_id(), binding.name.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_setting_infrared;
    }
}
