/*
 * Lets the user pick an infrared device model by testing pairing codes. The device, type and brand
 * arrive as intent extras. Tapping a list row sends that row's first command to the device and
 * asks whether the device turned on. Answering yes opens the infrared setting screen with the
 * device, type, brand and model. When that screen returns, this one closes too.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityDeviceXhBinding;
import cn.wz.smarthouse.model.device.MGetInfraredBrandRes;
import cn.wz.smarthouse.model.device.MGetInfraredTypeRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Iterator;

public class DeviceXHActivity extends BaseActivity<ActivityDeviceXhBinding, DeviceViewModel, DevicePresenter> {
    /**
     * Dialog from the latest row tap, kept in a field so that its own button listeners can cancel
     * it.
     */
    private MDialog mExit;
    private MGetInfraredTypeRes.AResultBean type;
    private MGetInfraredBrandRes.AResultBean brand;
    private MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean ma;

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
        // The device id is read on every tap, so a missing "device" extra fails at the first tap,
        // not here.
        ma = (MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean) getIntent().getSerializableExtra("device");
        type = (MGetInfraredTypeRes.AResultBean) getIntent().getSerializableExtra("type");
        brand = (MGetInfraredBrandRes.AResultBean) getIntent().getSerializableExtra("brand");
        binding.incTitle.titleTextTv.setText("选择设备型号");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.deviceLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceLRV.setAdapter(viewModel.xhAdapter);
        viewModel.xhAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The row's data is looked up by position in xhinnerAdapter. A row with a null or
                // empty command map does nothing when tapped.
                LinkedTreeMap<String, JsonObject> s_command = viewModel.xhinnerAdapter.getItem(position).getS_command();
                if (s_command != null && s_command.size() > 0) {
                    // Only the first key is used. LinkedTreeMap keeps insertion order, so this is
                    // the first command as parsed from the JSON.
                    Iterator<String> iterator = s_command.keySet().iterator();
                    JsonObject jsonObject = s_command.get(iterator.next());
                    // toString of a JSON string keeps its quotes, so every quote is stripped. A
                    // src of "1A2B" is sent as 1A2B.
                    presenter.sendCode(
                            DeviceXHActivity.this.ma.getI_id(),
                            jsonObject.get("src").toString().replace("\"", ""));
                    // Answering no only closes the dialog, so the user can try another row.
                    mExit = CreateDialog.alertDialog(DeviceXHActivity.this, "正在发送对码指令:" + jsonObject.get("kn").toString().replace("\"", "") + ",设备是否被成功开启？", "否", "是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mExit.cancel();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mExit.cancel();
                            Intent intent = new Intent(DeviceXHActivity.this, DeviceInfraredSettingActivity.class);
                            intent.putExtra("infrared", ma);
                            intent.putExtra("type", type);
                            intent.putExtra("brand", brand);
                            intent.putExtra("xh", viewModel.xhinnerAdapter.getItem(position).getI_xh());
                            // Request code 0 is matched in onActivityResult below.
                            startActivityForResult(intent, 0);
                        }
                    });
                }
            }
        });
        binding.deviceLRV.setPullRefreshEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, including a plain back press, closes this screen once the setting
        // screen returns, so the user goes back past the model list.
        if (requestCode == 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_xh;
    }

}
