/*
 * Shows the settings screen for one device, taking it from the launching Intent in a fixed order:
 * a Zigbee device under "DEVICEZ", else a room device under "DEVICE", else an MQTT device under
 * "DEVICE_NAME". Each branch fills the name field, may load endpoint or scene-key rows into
 * mutiPoint0 through the presenter, and wires the finish button to check the name and room before
 * calling presenter.editDevice. The chosen room lives in the shared field text, set either by
 * matching the device's room id against MyApplication.mMRoomRes or by the RoomSelectActivity
 * result for request code 0. The delete button is shown and wired only in the Zigbee and
 * room-device branches.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityDeviceSettingBinding;
import cn.wz.smarthouse.model.MQTTDeviceModel;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

/**
 * Function：设备设置
 */

public class DeviceSettingActivity extends BaseActivity<ActivityDeviceSettingBinding,
        DeviceViewModel,DevicePresenter> {

    /**
     * Room the device will be saved under; every finish handler refuses to save while it is null.
     */
    private MRoomRes.AResultBean text;
    /**
     * Kept as a field so the dialog's own button listeners can cancel it.
     */
    private MDialog mDel;
    private MRoomDevicesRes.AResultBean.AListBean mDevice;
    private MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean mZDevice;
    /**
     * Latest warning dialog; the delayed dismiss task reads this field when it runs, not when it
     * was posted.
     */
    private MDialog md;
    private MQTTDeviceModel deviceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        // All three extras are read, but init uses only the first non-null one in the order
        // Zigbee, room device, MQTT device.
        deviceName= (MQTTDeviceModel) getIntent().getSerializableExtra("DEVICE_NAME");
        mZDevice= (MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean) getIntent().getSerializableExtra("DEVICEZ");
        mDevice= (MRoomDevicesRes.AResultBean.AListBean) getIntent().getSerializableExtra("DEVICE");
        //标题
        binding.incTitle.titleTextTv.setText("设备设置");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (null!=mZDevice){
            // The loop has no break, so if several rooms share the id the last one wins; with no
            // match, text stays null and the user must pick a room before saving.
            for(MRoomRes.AResultBean room  : MyApplication.mMRoomRes){
                if(room.getI_id().equals(mZDevice.getI_room_id())){
                    binding.selectRoom.setText(room.getS_name());
                    text=room;
                }
            }
            //设备名称
            binding.name.setText(mZDevice.getS_nick_name());
            //删除
            binding.del.setVisibility(View.VISIBLE);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button only closes the dialog; the confirm button closes it and
                    // then deletes by the Zigbee device's i_id.
                    mDel = CreateDialog.alertDialog(DeviceSettingActivity.this,
                            "您确定要删除此设备吗？", "取消", "确定删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDel.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDel.cancel();
                            presenter.delDevice(mZDevice.getI_id());
                        }
                    });
                }
            });
            //多路输出联动
            if("场景面板".equals(mZDevice.getS_sub_type())){
                // Both cases need at least one endpoint and always use the first gateway in
                // MyApplication.mMGatewayRes; a scene panel loads its key-to-scene bindings, and
                // any other subtype loads its sub-devices.
                if(mZDevice.getI_endpoints()>0){
                    binding.mutiPoint.setVisibility(View.VISIBLE);
                    binding.hint.setText("按键场景关联设置（开关按从左到右设置）");
                    presenter.getSubDeviceSence(MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                            mZDevice.getI_id(),binding.mutiPoint0);
                }
            }else {
                if(mZDevice.getI_endpoints()>0){
                    binding.mutiPoint.setVisibility(View.VISIBLE);
                    presenter.getSubDevice(MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                            mZDevice.getI_id(),binding.mutiPoint0);
                }
            }
            //完成
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order, empty name before missing room, so only one warning
                    // shows per tap; each warning is dismissed after 1500 ms.
                    if(TextUtils.isEmpty(binding.name.getText().toString())){
                        md = CreateDialog.mutiDialog(DeviceSettingActivity.this, R.mipmap.ic_warm,"设备名称不能为空",false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The null and isShowing checks skip a dialog that is already
                                // gone; because md may have been replaced by a later tap, this
                                // task can close the newer dialog.
                                if(null!=md&&md.isShowing()){
                                    md.cancel();
                                }
                            }
                        },1500);
                    }else if(text==null){
                        md = CreateDialog.mutiDialog(DeviceSettingActivity.this, R.mipmap.ic_warm,"请选择设备所属房间",false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(null!=md&&md.isShowing()){
                                    md.cancel();
                                }
                            }
                        },1500);
                    }else {
                        // Sends the Zigbee i_id, the selected room's id and the typed name, and
                        // passes mutiPoint0 along with them.
                        presenter.editDevice(mZDevice.getI_id(),text.getI_id(),binding.name.getText().toString(),binding.mutiPoint0);
                    }
                }
            });
        }else if(mDevice!=null){
            for(MRoomRes.AResultBean room  : MyApplication.mMRoomRes){
                if(room.getI_id().equals(mDevice.getI_room_id())){
                    binding.selectRoom.setText(room.getS_name());
                    text=room;
                }
            }
            //设备名称
            binding.name.setText(mDevice.getS_device_name());
            //删除
            binding.del.setVisibility(View.VISIBLE);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDel = CreateDialog.alertDialog(DeviceSettingActivity.this,
                            "您确定要删除此设备吗？", "取消", "确定删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDel.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDel.cancel();
                            // Unlike the Zigbee branch, this branch deletes by i_device_id.
                            presenter.delDevice(mDevice.getI_device_id());
                        }
                    });
                }
            });
            // The endpoint count arrives as a string and must parse as an integer; here it must
            // exceed 1, so "1" shows no rows and "2" loads them.
            if(Integer.parseInt(mDevice.getI_endpoint())>1){
                binding.mutiPoint.setVisibility(View.VISIBLE);
                presenter.getSubDevice(MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                        mDevice.getI_device_id(),binding.mutiPoint0);
            }
            //完成
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(binding.name.getText().toString())){
                        md = CreateDialog.mutiDialog(DeviceSettingActivity.this, R.mipmap.ic_warm,"设备名称不能为空",false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(null!=md&&md.isShowing()){
                                    md.cancel();
                                }
                            }
                        },1500);
                    }else if(text==null){
                        md = CreateDialog.mutiDialog(DeviceSettingActivity.this, R.mipmap.ic_warm,"请选择设备所属房间",false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(null!=md&&md.isShowing()){
                                    md.cancel();
                                }
                            }
                        },1500);
                    }else {
                        // Uses i_device_id as the device key, matching the delete call in this
                        // branch.
                        presenter.editDevice(mDevice.getI_device_id(),text.getI_id(),binding.name.getText().toString(),binding.mutiPoint0);
                    }
                }
            });
        }
        //MQTT设备
        else {
            //设备名称
            binding.name.setText((deviceName).getS_sub_type());
            // Here the threshold is greater than 0, so a single endpoint already shows the rows.
            if(Integer.parseInt((deviceName).getI_endpoints())>0){
                binding.mutiPoint.setVisibility(View.VISIBLE);
                presenter.getSubDevice(MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                        deviceName.getI_device_id(),binding.mutiPoint0);
            }
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(binding.name.getText().toString())){
                        md = CreateDialog.mutiDialog(DeviceSettingActivity.this, R.mipmap.ic_warm,"设备名称不能为空",false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(null!=md&&md.isShowing()){
                                    md.cancel();
                                }
                            }
                        },1500);
                    }else if(text==null){
                        md = CreateDialog.mutiDialog(DeviceSettingActivity.this, R.mipmap.ic_warm,"请选择房间",false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(null!=md&&md.isShowing()){
                                    md.cancel();
                                }
                            }
                        },1500);
                    }else {
                        presenter.editDevice(deviceName.getI_device_id(),text.getI_id(),binding.name.getText().toString(),binding.mutiPoint0);
                    }
                }
            });
        }
        //选择所属房间
        binding.selectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current room, which may be null, so the picker can show it; the
                // result comes back under request code 0.
                Intent intent = new Intent(DeviceSettingActivity.this,RoomSelectActivity.class);
                intent.putExtra("ROOM",text);
                startActivityForResult(intent,0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // resultCode is not checked, so any return that carries a non-null "room" extra changes
        // the selection.
        switch (requestCode){
            case 0:
                if(null!=data&&data.getSerializableExtra("room")!=null){
                    text= (MRoomRes.AResultBean) data.getSerializableExtra("room");
                    binding.selectRoom.setText(text.getS_name());
                    // Copies the new room id into whichever device model is in use; the MQTT model
                    // is not updated.
                    if(mZDevice!=null){
                        mZDevice.setI_room_id(text.getI_id());
                    }else if(mDevice!=null){
                        mDevice.setI_room_id(text.getI_id());
                    }
                }
                break;
            case 1:
                // This class itself starts only request code 0; code 1 reloads the scene-key
                // bindings for the Zigbee device from the first gateway.
                presenter.getSubDeviceSence(MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),mZDevice.getI_id(),binding.mutiPoint0);
                break;
            default:
                break;
        }
    }
}
