/*
 * Drives the device-management screens by sending add, edit, delete, detail and lookup requests
 * for ZigBee and infrared devices, endpoints and scene bindings to the current gateway. Replies go
 * into DeviceViewModel, into views passed in by the caller, onto the RxBus, or into a short result
 * dialog. Each network method reads the user id and api key from PreferenceManager and builds an
 * ApiService for MyApplication.mCurGateway. It runs the call on the io scheduler, delivers it on
 * the main thread and registers the subscription with addDisposable. Where a reply is checked,
 * success means s_code equals "00000". Infrared code pairing walks a list of candidates through
 * getXHList and doNext, which share the xhs and mlayer fields and the mExit dialog.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.api.ApiService;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.common.core.http.ServiceFactory;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.model.BindEPSence;
import cn.wz.smarthouse.model.BindEPSenceDetail;
import cn.wz.smarthouse.model.BindEPSenceDetailRes;
import cn.wz.smarthouse.model.BindEPSenceRes;
import cn.wz.smarthouse.model.BindingScenceAdapter;
import cn.wz.smarthouse.model.MQTTDeviceModel;
import cn.wz.smarthouse.model.device.MAddDevice;
import cn.wz.smarthouse.model.device.MAddDeviceRes;
import cn.wz.smarthouse.model.device.MAddInfraredDevice;
import cn.wz.smarthouse.model.device.MAddInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MAirCodeRes;
import cn.wz.smarthouse.model.device.MBtnAddInfraredDevice;
import cn.wz.smarthouse.model.device.MBtnAddInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MCommand;
import cn.wz.smarthouse.model.device.MDeviceDel;
import cn.wz.smarthouse.model.device.MDeviceDelRes;
import cn.wz.smarthouse.model.device.MDeviceDetail;
import cn.wz.smarthouse.model.device.MDeviceDetailRes;
import cn.wz.smarthouse.model.device.MEditDevice;
import cn.wz.smarthouse.model.device.MEditDeviceRes;
import cn.wz.smarthouse.model.device.MEditInfraredDevice;
import cn.wz.smarthouse.model.device.MEditInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MGetInfraredBrand;
import cn.wz.smarthouse.model.device.MGetInfraredBrandRes;
import cn.wz.smarthouse.model.device.MGetInfraredBrandXH;
import cn.wz.smarthouse.model.device.MGetInfraredBrandXHRes;
import cn.wz.smarthouse.model.device.MGetInfraredType;
import cn.wz.smarthouse.model.device.MGetInfraredTypeRes;
import cn.wz.smarthouse.model.device.MInfraredDeviceDel;
import cn.wz.smarthouse.model.device.MInfraredDeviceDelRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.model.gateway.MGatewayOpen;
import cn.wz.smarthouse.model.gateway.MGatewayOpenRes;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.room.MRoomModifySubDevices;
import cn.wz.smarthouse.model.room.MRoomModifySubDevicesRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.model.room.MRoomSubDevices;
import cn.wz.smarthouse.model.room.MRoomSubDevicesRes;
import cn.wz.smarthouse.model.scence.MScences;
import cn.wz.smarthouse.model.scence.MScencesRes;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;
import cn.wz.smarthouse.ui.activity.set.deviceManage.BindingSenceActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceAddZigBeeActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceInfraredSettingActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceSettingActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceStudyInfraredActivity;

import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static cn.wz.smarthouse.common.widget.CreateDialog.alertDialog;
import static cn.wz.smarthouse.common.widget.CreateDialog.dismiss;
import static cn.wz.smarthouse.common.widget.CreateDialog.mutiDialog;
import static cn.wz.smarthouse.common.widget.CreateDialog.waitingDialog;

/**
 * Most methods rely on the viewModel, activity and context members inherited from BasePresenter,
 * and on MyApplication's shared gateway, room and home state. Only the methods that fall back to
 * gateway id "0" check mMGatewayRes for null before using it.
 */
public class DevicePresenter extends BasePresenter<DeviceViewModel> {
    /**
     * mExit holds the pairing prompt built by getXHList or doNext. Its own click listeners read
     * this field to cancel it, so it must point at the dialog that is showing when a button is
     * pressed.
     */
    private MDialog mExit, mUpdate;
    /**
     * Assigned in each onStart that opens a waiting dialog. The callbacks close dialogs with the
     * static dismiss(activity) helper rather than through this field.
     */
    private MDialog waitDialog;

    /**
     * Registers this presenter as the item event handler on the view model's type, device and room
     * inner adapters. The three onClick methods at the end of the class take the holder and item
     * that those adapters deliver.
     */
    public void onCreatePresenter() {
        viewModel.typeinnerAdapter.setItemEventHandler(this);
        viewModel.deviceinnerAdapter.setItemEventHandler(this);
        viewModel.roominnerAdapter.setItemEventHandler(this);
    }

    /**
     * Builds the fixed two-entry type menu: ZigBee device, then infrared device. onClickType
     * compares against these exact strings, so a changed label must be changed in both places.
     */
    public void getTypeList() {
        List<String> list = new ArrayList<>();
        list.add("ZigBee设备");
        list.add("红外设备");
        viewModel.setTypeList(list);
    }

    /**
     * Sends a gateway-open request for the first gateway in MyApplication.mMGatewayRes and ignores
     * every callback, so nothing on screen changes whatever the reply. It reads get(0) directly,
     * so mMGatewayRes must be set and hold at least one entry.
     */
    public void getDeviceListMQTT() {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.gatewayOpen(new MGatewayOpen(new MGatewayOpen.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGatewayOpenRes>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onNext(@NonNull MGatewayOpenRes res) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Fetches one device's detail and passes the reply to other screens through RxBus tag 3
     * instead of the view model, so receivers must listen on that same tag. A failed request shows
     * the server-request-failed toast and posts nothing.
     */
    public void deviceDetail(String deviceId) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // The gateway id defaults to "0" when no gateway list is loaded or the list is empty;
        // otherwise the first gateway's id is used. For example, an empty a_result list leaves "0"
        // in the request.
        String i_id = "0";
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0)
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        addDisposable(apiService.deviceDetail(new MDeviceDetail(new MDeviceDetail.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), deviceId, i_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MDeviceDetailRes>() {
                    @Override
                    protected void onStart() {
                        // onStart runs on the calling thread during subscribeWith, before the
                        // request moves to the io scheduler, so the waiting dialog appears at
                        // once. onNext and onError close it.
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MDeviceDetailRes res) {
                        dismiss(activity);
                        // The whole reply is posted without checking s_code, so a failure reply
                        // reaches tag 3 as well.
                        RxBus.getInstance().post(3, res);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Adds a ZigBee device and then, only if the add succeeds, edits it to set its room and
     * nickname. The edit uses the i_last_id from the first entry of the add reply as its device
     * id, which is why the two calls are chained with flatMap rather than run side by side.
     */
    public void addDevice(String gateway_id, String sn, String mac, String last_id, String product_id, String roomId, final String nickname) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        final ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(apiService.addDevice(new MAddDevice(new MAddDevice.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), gateway_id, sn, mac, last_id, product_id)))
                .flatMap(new Function<MAddDeviceRes, ObservableSource<MEditDeviceRes>>() {
                    @Override
                    public ObservableSource<MEditDeviceRes> apply(final MAddDeviceRes response) throws Exception {
                        // This function runs on the io thread, because flatMap sits before
                        // observeOn, so the failure dialog is built inside runOnUiThread. The
                        // Handler is created inside that runnable so it binds to the main looper.
                        if (response == null || !response.getS_code().equals("00000")) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                                    new android.os.Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (md != null && md.isShowing()) md.cancel();
                                        }
                                    }, 1500);
                                }
                            });
                            // An empty Observable ends the chain without any onNext, so the
                            // subscriber below gets only onComplete. That is why onComplete here
                            // closes the waiting dialog.
                            return Observable.empty();
                        }
                        // Reached only when s_code is "00000". onNext receives the edit reply, not
                        // the add reply, so the dialogs below report the edit result.
                        return apiService.editDevice(new MEditDevice(new MEditDevice.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), gateway_id, response.getA_result().get(0).getI_last_id(), roomId, nickname, "")));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MEditDeviceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MEditDeviceRes res) {
                        dismiss(activity);
                        // On success the server message shows for 1500 ms and then the activity
                        // finishes. A failure code shows the warning for the same time but leaves
                        // the screen open.
                        if (res.getS_code().equals("00000")) {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            }, 1500);
                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);


                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");


                    }

                    @Override
                    public void onComplete() {
                        // Runs after a successful edit and also after the empty chain from a
                        // failed add. In the second case this is the only call that closes the
                        // waiting dialog.
                        dismiss(activity);
                    }
                }));
    }

    /**
     * Registers a new infrared device with nickname, infrared_id, brand_id, fl_id, sub_catalog_id
     * and xh_id under the first gateway, or under "0" if none is loaded. On success, the activity
     * returns result code 0 and finishes after the 1500 ms dialog.
     */
    public void addInfraredDevice(String nickname, String infrared_id, String brand_id, String fl_id, String sub_catalog_id, String xh_id) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String i_id = "0";
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0)
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        addDisposable(apiService.addInfraredDevice(new MAddInfraredDevice(new MAddInfraredDevice.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_id, nickname, infrared_id, brand_id, fl_id, sub_catalog_id, xh_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddInfraredDeviceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MAddInfraredDeviceRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    // setResult comes before finish so the code is delivered to
                                    // the activity that started this one for a result.
                                    activity.setResult(0);
                                    activity.finish();
                                }
                            }, 1500);


                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Stores one key for an infrared device by sending key_kn and key_code with the infrared_id
     * and gateway id. Success only shows a timed dialog and keeps the activity open, so the method
     * can be called again for the next key.
     */
    public void addInfraredDeviceBtn(String infrared_id, String key_kn, String key_code) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String i_id = "0";
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0)
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        addDisposable(apiService.btnAddInfraredDevice(new MBtnAddInfraredDevice(new MBtnAddInfraredDevice.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), infrared_id, key_kn, key_code, i_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MBtnAddInfraredDeviceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MBtnAddInfraredDeviceRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();

                                }
                            }, 1500);
                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);


                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Renames a ZigBee device and assigns room_id. On success it renames each endpoint row found
     * in mutiPoint, then finishes with result code 0 and an empty Intent.
     */
    public void editDevice(String device_id, String nickname, String room_id, final LinearLayout mutiPoint) {
        // Reads the first gateway with no "0" fallback, so mMGatewayRes must hold at least one
        // entry. The value is final because the nested callback passes it on to editSubDevice.
        final String i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(apiService.editDevice(new MEditDevice(new MEditDevice.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_id, device_id, nickname, room_id, "")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MEditDeviceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MEditDeviceRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {

                            // Endpoint ids are the child position plus one, counted over all
                            // children of mutiPoint. With children [LinearLayout, other view,
                            // LinearLayout], the two LinearLayout rows are sent as endpoints 1 and
                            // 3, because the other view still takes a position.
                            for (int index = 0; index < mutiPoint.getChildCount(); index++) {
                                View view = mutiPoint.getChildAt(index);
                                if (view instanceof LinearLayout) {
                                    LinearLayout device_point = (LinearLayout) view;
                                    // Two row shapes are read. One is a LinearLayout header whose
                                    // second child is an EditText. Otherwise the header is cast to
                                    // a RelativeLayout whose second child is a TextView.
                                    if (device_point.getChildAt(0) instanceof LinearLayout) {
                                        LinearLayout fatherhead = (LinearLayout) device_point.getChildAt(0);
                                        EditText nickname = (EditText) fatherhead.getChildAt(1);
                                        // Each endpoint rename is sent separately and shows its
                                        // own failure notice. The activity still finishes 1500 ms
                                        // later, whatever those requests return.
                                        editSubDevice(i_id, device_id, (index + 1), nickname.getText().toString());
                                    } else {

                                        RelativeLayout threehead = (RelativeLayout) device_point.getChildAt(0);
                                        TextView nickname = (TextView) threehead.getChildAt(1);

                                        editSubDevice(i_id, device_id, (index + 1), nickname.getText().toString());
                                    }

                                }

                            }
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    // An empty Intent is attached along with result code 0,
                                    // whereas addInfraredDevice sets the code alone.
                                    activity.setResult(0, new Intent());
                                    activity.finish();

                                }
                            }, 1500);


                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);


                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Endpoint rename. Success is silent, while a failure code or request error shows a toast.
     */
    public void editSubDevice(String i_id, String device_id, int endpoint_id, String s_nickname) {
        // Shows no waiting dialog and never calls dismiss, so the several calls started from
        // editDevice's loop can run side by side without touching any dialog.
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.roomModifySubDevices(new MRoomModifySubDevices(new MRoomModifySubDevices.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_id, device_id, endpoint_id, s_nickname)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomModifySubDevicesRes>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onNext(@NonNull MRoomModifySubDevicesRes response) {
                        // Comparing from the literal side means a null s_code counts as a failure
                        // and shows the server message, instead of throwing at equals.
                        if (!"00000".equals(response.getS_code())) {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the endpoints of one device and rebuilds mutiPoint with one row per endpoint. Each row
     * has a title and an EditText preloaded with that endpoint's nickname. A failure code leaves
     * the existing rows in place, and only a request error shows a toast.
     */
    public void getSubDevice(String i_id, String device_id, final LinearLayout mutiPoint) {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.roomSubDevices(new MRoomSubDevices(new MRoomSubDevices.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_id, device_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomSubDevicesRes>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onNext(@NonNull MRoomSubDevicesRes response) {
                        if (response.getS_code().equals("00000")) {
                            // Rows are cleared first so that repeated calls do not stack duplicate
                            // rows. Clearing happens only on success.
                            mutiPoint.removeAllViews();
                            for (int index = 0; index < response.getA_endpoints().size(); index++) {
                                // Inflating with a null parent means the row's root layout
                                // parameters from XML are not applied. addView then gives the row
                                // the container's default parameters.
                                LinearLayout linearLayout = (LinearLayout) (LayoutInflater.from(context).inflate(R.layout.item_device_point, null));
                                TextView tv = linearLayout.findViewById(R.id.title);
                                // Titles count from zero: three endpoints give 名称0, 名称1 and 名称2.
                                // editDevice numbers the container's children from 1 when it sends
                                // them.
                                tv.setText("名称" + index);
                                EditText nickname = linearLayout.findViewById(R.id.subname);
                                nickname.setText(response.getA_endpoints().get(index).getS_nickname());
                                mutiPoint.addView(linearLayout);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                        dismiss(activity);
                    }
                }));

    }

    /**
     * Loads the scene bound to each key of a device and rebuilds mutiPoint with one clickable row
     * per key. Each row opens BindingSenceActivity for a result, so the outcome comes back to the
     * hosting activity's onActivityResult with request code 1.
     */
    public void getSubDeviceSence(String i_id, String device_id, final LinearLayout mutiPoint) {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.getSceneDeviceDetail(new BindEPSenceDetail(new BindEPSenceDetail.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_id, device_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BindEPSenceDetailRes>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onNext(@NonNull BindEPSenceDetailRes response) {
                        if (response.getS_code().equals("00000")) {
                            mutiPoint.removeAllViews();
                            for (int index = 0; index < response.getA_result().size(); index++) {
                                LinearLayout linearLayout = (LinearLayout) (LayoutInflater.from(context).inflate(R.layout.item_device_scene, null));
                                TextView tv = linearLayout.findViewById(R.id.title);
                                // Key titles also count from zero, so the first entry in a_result
                                // is labelled 按键0.
                                tv.setText("按键" + index);
                                TextView tvscene = linearLayout.findViewById(R.id.select_scene);
                                // TextUtils.isEmpty covers both null and "", so a key with no
                                // scene name shows 未绑定 (not bound) instead of a blank.
                                tvscene.setText(TextUtils.isEmpty(response.getA_result().get(index).getS_scene_name()) ? "未绑定" : response.getA_result().get(index).getS_scene_name());
                                // Copied into a final local so that each row's click listener
                                // keeps its own result bean. The loop index itself cannot be
                                // captured by the listener.
                                final BindEPSenceDetailRes.AResultBean item = response.getA_result().get(index);
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, BindingSenceActivity.class);
                                        intent.putExtra("BINDINGSENCE", item);
                                        activity.startActivityForResult(intent, 1);
                                    }
                                });
                                mutiPoint.addView(linearLayout);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                        dismiss(activity);
                    }
                }));

    }

    /**
     * Binds one endpoint of device i_id to scene i_scene_id under the first gateway. On success it
     * starts refreshing the scene list into the given adapter straight away. After the 1500 ms
     * dialog it returns result code 0 and finishes.
     */
    public void bindEndpointBySence(final BindingScenceAdapter adapter, String i_id, String i_endpoint_id, String i_scene_id) {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.bindEndpointBySence(new BindEPSence(new BindEPSence.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), i_id, i_endpoint_id, i_scene_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BindEPSenceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull BindEPSenceRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            // getScenceList opens its own waiting dialog in its onStart, right
                            // after the one above was dismissed.
                            getScenceList(adapter);
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.setResult(0);
                                    activity.finish();
                                }
                            }, 1500);


                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the scene list for the current home and first gateway into the view model, then tells
     * the adapter to redraw. Passing a null adapter skips the redraw and only updates the view
     * model.
     */
    public void getScenceList(final BindingScenceAdapter adapter) {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        // Needs both MyApplication.mCurHomeRes and a non-empty mMGatewayRes, and neither is
        // checked here.
        addDisposable(apiService.getScences(new MScences(new MScences.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScencesRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MScencesRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            viewModel.setData(res.getA_result());
                            if (adapter != null) adapter.notifyDataSetChanged();
                        } else {
                            new MyToast(activity).showinfo(res.getS_message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Renames an infrared device, with the gateway id falling back to "0" as in deviceDetail.
     * Success finishes the activity after 1500 ms without setting a result code.
     */
    public void editInfraredDevice(String device_id, String nickname) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String i_id = "0";
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0)
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        addDisposable(apiService.editInfraredDevice(new MEditInfraredDevice(new MEditInfraredDevice.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), device_id, i_id, nickname)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MEditInfraredDeviceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MEditInfraredDeviceRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            }, 1500);


                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);


                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Deletes a ZigBee device. This request bean takes device_id before the gateway id, while
     * delInfraredDevice's bean takes them the other way round, so arguments must follow each
     * bean's own constructor order.
     */
    public void delDevice(String device_id) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String i_id = "0";
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0)
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        addDisposable(apiService.deviceDel(new MDeviceDel(new MDeviceDel.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), device_id, i_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MDeviceDelRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MDeviceDelRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            }, 1500);
                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Deletes an infrared device with the same dialog and finish flow as delDevice, passing the
     * gateway id first.
     */
    public void delInfraredDevice(String device_id) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String i_id = "0";
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0)
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        addDisposable(apiService.infraredDeviceDel(new MInfraredDeviceDel(new MInfraredDeviceDel.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_id, device_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MInfraredDeviceDelRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MInfraredDeviceDelRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            }, 1500);
                        } else {
                            final MDialog md = mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            }, 1500);

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the infrared type list for the first gateway into the view model. A failure code shows
     * the server's message as a toast instead.
     */
    public void getIfraredList() {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        addDisposable(apiService.getInfraredType(new MGetInfraredType(new MGetInfraredType.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGetInfraredTypeRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MGetInfraredTypeRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            viewModel.setInfraredList(res.getA_result());
                        } else {
                            new MyToast(activity).showinfo(res.getS_message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the brands for infrared type i_type into the view model, with the same waiting dialog
     * and error handling as getIfraredList.
     */
    public void getBrandList(String i_type) {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.getInfraredBrand(new MGetInfraredBrand(new MGetInfraredBrand.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), i_type)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGetInfraredBrandRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MGetInfraredBrandRes res) {
                        dismiss(activity);
                        if (res.getS_code().equals("00000")) {
                            viewModel.setBrandList(res.getA_result());
                        } else {
                            new MyToast(activity).showinfo(res.getS_message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Index of the candidate currently being tried in the last xh reply. It persists between calls
     * and is advanced by the first prompt listener. It goes back to 0 when the list runs out,
     * after a deeper query starts, on the back key, or when a single candidate is reached.
     */
    int xhs = 0;
    /**
     * Query depth sent as layer. It is set from the layer argument on each getXHList call and
     * raised by one in the second prompt listener. It is reset to 0 on the back key or when a
     * single candidate remains.
     */
    int mlayer = 0;

    /**
     * Narrows the xh candidates for an infrared device of the given type and brand. The reply list
     * is walked one candidate at a time: each candidate's first command is sent to the device, and
     * the user is asked whether the device responded. A reply with a single entry ends the search
     * by opening DeviceInfraredSettingActivity for that candidate.
     */
    public void getXHList(final MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean zigbeeDevice, final MGetInfraredTypeRes.AResultBean type, final MGetInfraredBrandRes.AResultBean brand, String xh_id, final String xh_ids, int layer) {
        // Stored in the field so that the prompt listeners, which run later, can raise it and pass
        // it to the next query.
        this.mlayer = layer;
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.getInfraredBrandXH(new MGetInfraredBrandXH(new MGetInfraredBrandXH.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), type.getI_type(), brand.getI_brand(), xh_id, xh_ids, layer)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGetInfraredBrandXHRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull final MGetInfraredBrandXHRes response) {
                        dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            // Reads the candidate at the current xhs, not entry 0, so the list is
                            // picked up wherever the shared index stands when the reply arrives.
                            LinkedTreeMap<String, JsonObject> map = response.getA_result().get(xhs).getS_command();
                            if (map != null && map.size() > 0) {
                                // Only the first key of s_command is used. LinkedTreeMap keeps
                                // insertion order, so this is the first command in the parsed
                                // JSON. An empty or missing map, or a null first value, ends the
                                // handling with no prompt.
                                final Iterator<String> key = map.keySet().iterator();
                                JsonObject item = map.get(key.next());
                                if (item != null) {
                                    // A reply with exactly one entry is taken as the match. Both
                                    // counters are reset, and the setting screen starts with
                                    // request code 0, carrying the device, type, brand and that
                                    // entry's i_xh.
                                    if (response.getA_result().size() == 1) {
                                        mlayer = 0;
                                        xhs = 0;
                                        Intent intent = new Intent(activity, DeviceInfraredSettingActivity.class);
                                        intent.putExtra("infrared", zigbeeDevice);
                                        intent.putExtra("type", type);
                                        intent.putExtra("brand", brand);
                                        intent.putExtra("xh", response.getA_result().get(0).getI_xh());
                                        activity.startActivityForResult(intent, 0);
                                    } else {
                                        // The device receives the candidate's src value with its
                                        // JSON quotes stripped. toString on a JSON string element
                                        // keeps the quotes, so a src of abc would otherwise be
                                        // sent as "abc" with the quote marks included.
                                        sendCode(zigbeeDevice.getI_id(), item.get("src").toString().replace("\"", ""));
                                        // The prompt shows (position/count), the kn command being
                                        // sent, and asks whether the device turned on, with 否 (no)
                                        // and 是 (yes) as its buttons. With 3 candidates and xhs at
                                        // 1, it shows (2/3).
                                        mExit = alertDialog(activity, "(" + (xhs + 1) + "/" + response.getA_result().size() + ")正在发送对码指令:" + item.get("kn").toString().replace("\"", "") + ",设备是否被成功开启？", "否", "是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mExit.cancel();
                                                // Moves to the next candidate. With 3 candidates,
                                                // xhs goes 0, 1, 2. A fourth press makes it 3, which
                                                // equals the size, so xhs returns to 0 and the
                                                // search stops with no further prompt, while mlayer
                                                // keeps its value.
                                                xhs++;
                                                if (xhs >= response.getA_result().size()) {
                                                    xhs = 0;
                                                    return;
                                                }
                                                // doNext reuses this same reply instead of asking
                                                // the server again, so only the next candidate's
                                                // command is sent.
                                                doNext(zigbeeDevice, type, brand, response.getA_result().get(xhs).getI_xh(), xh_ids, response, mlayer);
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mExit.cancel();
                                                // Starts a deeper query. The comma list of all
                                                // candidate i_xh values is built only once mlayer is
                                                // above 1. Starting from layer 1, candidates 11, 12
                                                // and 13 give "11,12,13," with a trailing comma;
                                                // starting from layer 0, the list stays empty.
                                                mlayer++;
                                                StringBuffer stringBuffer = new StringBuffer();
                                                if (mlayer > 1) {
                                                    for (MGetInfraredBrandXHRes.AResultBean id : response.getA_result()) {
                                                        stringBuffer.append(id.getI_xh());
                                                        stringBuffer.append(",");
                                                    }
                                                }
                                                // The current candidate's i_xh is read before xhs is
                                                // cleared on the next line, so the new query is
                                                // keyed to the candidate that was just confirmed.
                                                getXHList(zigbeeDevice, type, brand, response.getA_result().get(xhs).getI_xh(), stringBuffer.toString(), mlayer);
                                                // Cleared after the call returns. The new reply is
                                                // delivered later on the main thread, after this
                                                // click handler has finished, so its handler reads
                                                // candidate 0.
                                                xhs = 0;
                                            }
                                        });
                                        // Back resets both counters so the next search starts
                                        // fresh. Returning false leaves the key to the dialog's
                                        // default handling.
                                        mExit.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                    xhs = 0;
                                                    mlayer = 0;
                                                }
                                                return false;
                                            }
                                        });
                                    }
                                }
                            }
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Shows the prompt for the candidate at xhs in a reply that has already been received,
     * repeating getXHList's single-entry and prompt logic without a new request. The xhs field
     * decides which candidate is shown, and deeper queries use the mlayer field.
     */
    private void doNext(final MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean zigbeeDevice, final MGetInfraredTypeRes.AResultBean type, final MGetInfraredBrandRes.AResultBean brand, String xh_id, final String xh_ids, final MGetInfraredBrandXHRes response, int layer) {
        LinkedTreeMap<String, JsonObject> map = response.getA_result().get(xhs).getS_command();
        if (map != null && map.size() > 0) {
            final Iterator<String> key = map.keySet().iterator();
            JsonObject item = map.get(key.next());
            if (item != null) {
                if (response.getA_result().size() == 1) {
                    mlayer = 0;
                    xhs = 0;
                    Intent intent = new Intent(activity, DeviceInfraredSettingActivity.class);
                    intent.putExtra("infrared", zigbeeDevice);
                    intent.putExtra("type", type);
                    intent.putExtra("brand", brand);
                    intent.putExtra("xh", response.getA_result().get(0).getI_xh());
                    activity.startActivityForResult(intent, 0);
                } else {
                    // As in getXHList, the src value is sent before the prompt appears, so the
                    // device already has the command while the user answers.
                    sendCode(zigbeeDevice.getI_id(), item.get("src").toString().replace("\"", ""));
                    mExit = alertDialog(activity, "(" + (xhs + 1) + "/" + response.getA_result().size() + ")正在发送对码指令:" + item.get("kn").toString().replace("\"", "") + ",设备是否被成功开启？", "否", "是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mExit.cancel();
                            xhs++;
                            if (xhs >= response.getA_result().size()) {
                                xhs = 0;
                                return;
                            }
                            // The walk advances through listeners, not a deepening call stack.
                            // Each doNext returns once its dialog is shown, and the next one runs
                            // only when the user presses the button.
                            doNext(zigbeeDevice, type, brand, response.getA_result().get(xhs).getI_xh(), xh_ids, response, mlayer);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mExit.cancel();
                            mlayer++;
                            StringBuffer stringBuffer = new StringBuffer();
                            if (mlayer > 1) {
                                for (MGetInfraredBrandXHRes.AResultBean id : response.getA_result()) {
                                    stringBuffer.append(id.getI_xh());
                                    stringBuffer.append(",");
                                }
                            }
                            // Hands off to getXHList for a new server query at the raised mlayer.
                            // From here the walk continues in getXHList's callbacks.
                            getXHList(zigbeeDevice, type, brand, response.getA_result().get(xhs).getI_xh(), stringBuffer.toString(), mlayer);
                            xhs = 0;
                        }
                    });
                    mExit.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                xhs = 0;
                                mlayer = 0;
                            }
                            return false;
                        }
                    });
                }
            }
        }

    }

    /**
     * Sends one raw code to device sn through the first gateway. The reply body is ignored: onNext
     * only closes the waiting dialog, and a request error shows the failure toast.
     */
    public void sendCode(String sn, String code) {
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(apiService.command(new MCommand(new MCommand.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), sn, code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAirCodeRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = waitingDialog(activity);
                    }

                    @Override
                    public void onNext(@NonNull MAirCodeRes res) {
                        dismiss(activity);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Passes the cached room list from MyApplication.mMRoomRes, together with the selected room,
     * to the view model. No request is made.
     */
    public void getRoomList(MRoomRes.AResultBean roombean) {
        viewModel.setRoomList(MyApplication.mMRoomRes, roombean);
    }

    /**
     * Routes by the label chosen in the type list. Each known label opens its add screen and
     * finishes this one, and any other string does nothing.
     */
    public void onClickType(BGABindingViewHolder holder, String item) {
        if (item.equals("ZigBee设备")) {
            Intent mi = new Intent(context, DeviceAddZigBeeActivity.class);
            activity.startActivity(mi);
            activity.finish();
        } else if (item.equals("红外设备")) {
            Intent mi = new Intent(context, DeviceStudyInfraredActivity.class);
            activity.startActivity(mi);
            activity.finish();
        }
    }

    /**
     * Opens the settings screen for the tapped device with request code 0, passing the model under
     * the DEVICE_NAME key.
     */
    public void onClickTypeList(BGABindingViewHolder holder, MQTTDeviceModel item) {

        Intent mi = new Intent(context, DeviceSettingActivity.class);
        mi.putExtra("DEVICE_NAME", item);
        activity.startActivityForResult(mi, 0);

    }

    /**
     * Single selection: the room whose i_id matches the tapped item is checked and every other
     * room is unchecked. The activity then returns that room under the room key with result code
     * 0. If no id matches, the Intent goes back without a room extra.
     */
    public void onClickRoom(BGABindingViewHolder holder, MRoomRes.AResultBean item) {
        Intent intent = new Intent();
        // Matching uses equals on i_id rather than object identity, so a copy of a stored bean
        // still selects the stored one. The tapped item must have a non-null i_id.
        for (MRoomRes.AResultBean roombean : viewModel.roominnerAdapter.getData()) {
            if (item.getI_id().equals(roombean.getI_id())) {
                roombean.setChecked(true);
                intent.putExtra("room", roombean);
            } else {
                roombean.setChecked(false);
            }
        }
        viewModel.roomAdapter.notifyDataSetChanged();

        // The result is set and the activity finishes at once, without the 1500 ms dialog used by
        // the network methods.
        activity.setResult(0, intent);
        activity.finish();

    }
}
