/*
 * Waits for ZigBee devices to join the network and lists each one once. init sets up the title and
 * a list backed by viewModel.deviceAdapter. It asks the presenter for the device list only when
 * the application already holds a non-empty gateway result, then plays a waiting animation through
 * Fresco. While the screen is resumed, it listens on RxBus code 100 for MQTT messages on the main
 * thread. Join events are parsed into MQTTDeviceModel and added to mDeviceList unless a device
 * with the same i_device_id is already there. After each parsed message the whole list is handed
 * to the view model. The subscription is disposed in onPause, so messages that arrive while paused
 * are never collected.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityDeviceAddZigbeeBinding;
import cn.wz.smarthouse.model.MQTTDeviceModel;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.google.gson.Gson;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

public class DeviceAddZigBeeActivity extends BaseActivity<ActivityDeviceAddZigbeeBinding, DeviceViewModel, DevicePresenter> {

    /**
     * Holds the distinct joined devices for the activity's lifetime. It is not cleared in onPause,
     * so devices seen before a pause survive the next resubscription.
     */
    private List<MQTTDeviceModel> mDeviceList = new ArrayList<>();
    /**
     * Created in every onResume and released in onPause.
     */
    private Disposable dataMsg;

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

        binding.incTitle.titleTextTv.setText("添加ZigBee设备");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.deviceLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceLRV.setAdapter(viewModel.deviceAdapter);
        // Pull-to-refresh is off because rows come from the presenter query and from MQTT events,
        // not from a user gesture.
        binding.deviceLRV.setPullRefreshEnabled(false);

        /**
         *  去获取设备信息
         */
        if ((MyApplication.mMGatewayRes != null) && (MyApplication.mMGatewayRes.getA_result()!=null) && (MyApplication.mMGatewayRes.getA_result().size() >0 )) {
            // The query runs only when the gateway list has been loaded and has at least one
            // entry. Otherwise the list is filled by incoming join events alone.
            presenter.getDeviceListMQTT();
        }

        Uri uri = Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.anim_waitequipment_adde);

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        binding.draweeView.setController(controller);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the dispose in onPause, so each resume creates exactly one new subscription.
        dataMsg = RxBus.getInstance().tObservable(100, MqttMessage.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MqttMessage>() {
            @Override
            public void accept(MqttMessage message) throws Exception {
                // Every message is parsed as a JSON object before any event filtering happens.
                JSONObject jo = new JSONObject(message.toString());
                if (jo.has("s_event_type")) {
                    // Only join events change the list. Other messages that parse still fall
                    // through to the view model refresh below.
                    if ("设备入网".equals(jo.getString("s_event_type"))) {
                        try {
                            MQTTDeviceModel deviceEvery = new Gson().fromJson(message.toString(), MQTTDeviceModel.class);

                            // This early return also skips the view model refresh for this
                            // message.
                            if(deviceEvery==null || deviceEvery.getS_type() == null){
                                return;
                            }

                            // An empty list takes the device directly. Otherwise a linear scan by
                            // i_device_id blocks duplicates: with [A, B] in the list, a repeat
                            // event for B is ignored and one for C gives [A, B, C].
                            if (mDeviceList.size() == 0) {
                                mDeviceList.add(deviceEvery);
                            } else {
                                // add only devices not yet in the list
                                boolean exists = false;
                                for (MQTTDeviceModel device : mDeviceList) {
                                    if (device.getI_device_id().equals(deviceEvery.getI_device_id())) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    mDeviceList.add(deviceEvery);
                                }

                            }

                        } catch (Exception e) {

                        }
                    }
                }

                // Runs for every message that reached here and passes the same list instance each
                // time.
                viewModel.setDeviceList(mDeviceList);
                // The hint changes once at least one device has arrived and is never set back.
                if (mDeviceList.size() > 0) {
                    binding.hint.setText("检测到入网设备");
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // dataMsg is assigned in onResume, which always runs before onPause, so it is non-null
        // here.
        if (!dataMsg.isDisposed()) {
            dataMsg.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 0 that carries data closes this screen. A result without
        // data leaves it open.
        if (data != null && requestCode == 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_add_zigbee;
    }
}
