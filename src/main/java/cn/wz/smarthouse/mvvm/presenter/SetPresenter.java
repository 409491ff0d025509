/*
 * Handles the settings screens by sending requests and applying their answers. Each public request
 * method reads the logged-in user's id and API key from PreferenceManager and builds a request
 * body. It sends that body through an ApiService that ServiceFactory makes for a host, usually
 * MyApplication.mCurGateway. Every request runs on the io scheduler, is observed on the main
 * thread, is registered with addDisposable and opens a waiting dialog in onStart. The answer goes
 * to the SetViewModel, a toast, a result dialog that closes after 1500 ms, or a further screen or
 * event. Shared state sits in MyApplication statics, which some calls refresh and others read. The
 * most-read of these is the first cached gateway id, which getGatewayList stores.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.api.ApiService;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.Service.MQTTService;
import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.common.core.http.ServiceFactory;
import cn.wz.smarthouse.common.utils.DeviceScan.IP_MAC;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.model.BindEP;
import cn.wz.smarthouse.model.BindEPRes;
import cn.wz.smarthouse.model.BindedEP;
import cn.wz.smarthouse.model.BindedEPRes;
import cn.wz.smarthouse.model.CanBindEP;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.model.CancelBindedEP;
import cn.wz.smarthouse.model.CancelBindedEPRes;
import cn.wz.smarthouse.model.CheckGateway;
import cn.wz.smarthouse.model.CheckGatewayRes;
import cn.wz.smarthouse.model.UploadImg;
import cn.wz.smarthouse.model.UploadImgRes;
import cn.wz.smarthouse.model.device.MGetInfraredDevice;
import cn.wz.smarthouse.model.device.MGetInfraredDeviceRes;
import cn.wz.smarthouse.model.gateway.MAddGateway;
import cn.wz.smarthouse.model.gateway.MAddGatewayRes;
import cn.wz.smarthouse.model.gateway.MEditGateway;
import cn.wz.smarthouse.model.gateway.MEditGatewayRes;
import cn.wz.smarthouse.model.gateway.MGatewayDel;
import cn.wz.smarthouse.model.gateway.MGatewayDelRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevices;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.model.gateway.MGateways;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.oauth.MAddOauth;
import cn.wz.smarthouse.model.oauth.MAddOauthRes;
import cn.wz.smarthouse.model.oauth.MOauthDel;
import cn.wz.smarthouse.model.oauth.MOauthDelRes;
import cn.wz.smarthouse.model.oauth.MOauths;
import cn.wz.smarthouse.model.oauth.MOauthsRes;
import cn.wz.smarthouse.model.room.MAddRoom;
import cn.wz.smarthouse.model.room.MAddRoomRes;
import cn.wz.smarthouse.model.room.MEditRoom;
import cn.wz.smarthouse.model.room.MEditRoomRes;
import cn.wz.smarthouse.model.room.MRoom;
import cn.wz.smarthouse.model.room.MRoomDel;
import cn.wz.smarthouse.model.room.MRoomDelRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.model.union.MUnionDetail;
import cn.wz.smarthouse.model.union.MUnionDetailRes;
import cn.wz.smarthouse.model.union.MUnions;
import cn.wz.smarthouse.model.union.MUnionsRes;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;
import cn.wz.smarthouse.ui.activity.set.BindingSelectActivity;
import cn.wz.smarthouse.ui.activity.set.GatewayEditActivity;
import cn.wz.smarthouse.ui.activity.set.LinkageAddActivity;
import cn.wz.smarthouse.ui.activity.set.RoomAddActivity;
import cn.wz.smarthouse.ui.activity.set.VerifyAddActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceInfraredSettingActivity;
import cn.wz.smarthouse.ui.activity.set.deviceManage.DeviceSettingActivity;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a SetViewModel; activity, context, viewModel and addDisposable come from
 * BasePresenter. A response counts as a success only when its s_code equals "00000". Any other
 * code is reported through the response's own s_message. A failed request instead reaches onError,
 * which shows the fixed toast 服务器请求失败, meaning the server request failed.
 */
public class SetPresenter extends BasePresenter<SetViewModel> {

    /**
     * Result dialog shared by the flatMap step and the delayed runnable of addRoom, editRoom and
     * delRoom. The other request methods declare a local final md that shadows this field, so only
     * those three methods read or write it.
     */
    private MDialog md;
    /**
     * Set to the dialog returned by CreateDialog.waitingDialog in the onStart of each request; a
     * later request overwrites the reference from an earlier one.
     */
    private MDialog waitDialog;
    /**
     * Held as a field so both button listeners built in onBindedClick can cancel the confirmation
     * dialog. The listeners fire only on a tap, which comes after alertDialog has returned and the
     * field has been assigned.
     */
    private MDialog mExit;

    @Override
    public void onCreatePresenter() {
        // Makes this presenter the item event handler of all nine adapters. Taps on gateway,
        // scanned-address, room, verification, linkage, device, bindable and bound rows therefore
        // land in the onClick methods at the end of this class.
        viewModel.innerAdapter.setItemEventHandler(this);
        viewModel.ipinnerAdapter.setItemEventHandler(this);
        viewModel.roominnerAdapter.setItemEventHandler(this);
        viewModel.verifyinnerAdapter.setItemEventHandler(this);
        viewModel.activityinnerAdapter.setItemEventHandler(this);
        viewModel.deviceinnerAdapter0.setItemEventHandler(this);
        viewModel.deviceinnerAdapter1.setItemEventHandler(this);
        viewModel.canBindinnerAdapter.setItemEventHandler(this);
        viewModel.bingedinnerAdapter.setItemEventHandler(this);
    }

    /**
     * Loads the gateways of the current home and caches the whole response in
     * MyApplication.mMGatewayRes, which most other methods read for the first gateway id.
     * titleAddLl is hidden when at least one gateway exists and shown when none does. With no
     * current home the view model is given null and no request is sent.
     */
    public void getGatewayList(final LinearLayout titleAddLl) {
        // Guard comes first because mCurHomeRes.getI_id() is read further down when the request
        // body is built.
        if (MyApplication.mCurHomeRes == null) {
            viewModel.setGatewayList(null);
            return;
        }
        // Requests go to the host held in MyApplication.mCurGateway, which addGateway sets after a
        // successful registration.
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // Login result of the current user; its user id and API key are included in every request
        // this class sends.
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id;
        // Sends the id of the first gateway from an earlier load, or "0" when nothing is cached.
        // For example, a cached list holding ids "12" then "15" sends "12". A null or empty cache
        // sends "0".
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        addDisposable(api.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGatewaysRes>() {
                    // onStart runs inside subscribeWith, on the thread that called this method and
                    // before the request goes out, so the waiting dialog appears first.
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MGatewaysRes response) {
                        // CreateDialog.dismiss is called before the code check, so it runs for
                        // both the success and the failure branch and pairs with waitingDialog
                        // from onStart.
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            // The cache is replaced before the view model and the size check read
                            // it, so they and all later requests see the fresh list.
                            MyApplication.mMGatewayRes = response;
                            viewModel.setGatewayList(response.getA_result());
                            // One or more gateways hides titleAddLl. An empty result shows it; for
                            // example, zero gateways leaves the add entry visible.
                            if (MyApplication.mMGatewayRes.getA_result().size() > 0) {
                                titleAddLl.setVisibility(View.GONE);
                            } else {
                                titleAddLl.setVisibility(View.VISIBLE);
                            }
                            // MQTTService is started after each successful load, once the gateway
                            // cache is set. A repeated startService call on a running service
                            // reaches that same service instance instead of creating a second one.
                            activity.startService(new Intent(activity, MQTTService.class));
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        // A network or parse failure ends here with a toast only; the view model
                        // and the gateway cache keep their previous contents.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Probes one device found by the local scan, building the ApiService for the scanned address
     * mac.mIp instead of the current gateway. With a success code, the reported version is stored
     * on the IP_MAC and the entry is passed to setGatewayIPList. A failure code or network error
     * adds nothing and shows no toast, so only addresses that answer correctly reach the list.
     */
    public void checkGateway(final IP_MAC mac) {
        ApiService api = ServiceFactory.initService(mac.mIp, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(api.checkGateway(new CheckGateway(new CheckGateway.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CheckGatewayRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(CheckGatewayRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            // The version is written onto the same IP_MAC object before it is
                            // passed on, so the view model receives it already filled.
                            mac.setVersion(response.getA_result().getI_version());
                            viewModel.setGatewayIPList(mac);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Registers a new gateway for the current home, sending the request to cableip rather than to
     * mCurGateway. name, ip, mask, gateay, dns, cableip and remark go into the body unchanged.
     * Success shows a dialog, points mCurGateway at cableip and finishes the screen after 1500 ms.
     * A failure code closes the warning dialog after 1500 ms and leaves the screen open.
     */
    public void addGateway(String name, String ip, String mask, String gateay, String dns, String cableip, String remark) {
        ApiService api = ServiceFactory.initService(cableip, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(api.addGateway(new MAddGateway(new MAddGateway.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), name, ip, mask, gateay, dns, cableip, remark)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddGatewayRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MAddGatewayRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            // A local final dialog, so the runnable below cancels exactly the
                            // dialog created for this response.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                            // new Handler() attaches to the looper of the calling thread. onNext
                            // runs on the main thread because of observeOn, so the delayed
                            // runnable also runs there and can touch the dialog and the activity.
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The null and isShowing checks skip cancel when there is no
                                    // dialog or it is already closed; the screen is finished in
                                    // either case.
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                            // Runs at once, not inside the delayed runnable. Any request made
                            // during the 1500 ms wait therefore already goes to the new gateway
                            // host.
                            MyApplication.mCurGateway = cableip;
                        } else {
                            // Failure path: the warning dialog shows the server's s_message and
                            // only closes after 1500 ms, so the user can correct the fields and
                            // submit again.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Updates gateway id through the current gateway host, sending port along with the network
     * settings. Success finishes the screen after the 1500 ms dialog; a failure code only closes
     * the warning dialog. mCurGateway is not changed here, whatever ip is sent.
     */
    public void editGateway(String id, String name, String ip, String mask, String gateay, String dns, String remark, String port) {
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(api.editGateway(new MEditGateway(new MEditGateway.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), id, name, ip, mask, gateay, dns, remark, port)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MEditGatewayRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MEditGatewayRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Deletes gateway gwId through the current gateway host and finishes the screen 1500 ms after
     * a success. MyApplication.mMGatewayRes is not updated here; it changes only when
     * getGatewayList loads again.
     */
    public void delGateway(String gwId) {
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(api.gatewayDel(new MGatewayDel(new MGatewayDel.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), gwId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGatewayDelRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MGatewayDelRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches the rooms of the current home for the first cached gateway, or "0". On success it
     * stores them in MyApplication.mMRoomRes and then calls the argument-less setRoomList. A
     * failure code leaves the cache as it was and shows s_message.
     */
    public void getRoomList() {

        final ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        addDisposable(api.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MRoomRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            // The cache is written before setRoomList is called, because that call
                            // passes no list of its own.
                            MyApplication.mMRoomRes = response.getA_result();
                            viewModel.setRoomList();
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Adds a room and reloads the room list in one chain. flatMap turns the addRoom response into
     * a getRoomList request, so the observer receives an MRoomRes, not the add result. The reload
     * is sent whatever s_code the add returned. gw and i_id carry the same first-gateway value.
     */
    public void addRoom(final String roomName, String roomDesc) {
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        addDisposable(api.addRoom(new MAddRoom(new MAddRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), roomName, roomDesc, i_id)))
                .flatMap(new Function<MAddRoomRes, ObservableSource<MRoomRes>>() {
                    @Override
                    public ObservableSource<MRoomRes> apply(final MAddRoomRes response) throws Exception {
                        // apply runs on the thread that delivered the addRoom response, not the
                        // main thread, because observeOn comes later in the chain. The dialog work
                        // is therefore posted with runOnUiThread. The dialog is stored in the md
                        // field so the delayed runnable in onNext can cancel it.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CreateDialog.dismiss(activity);
                                if (response.getS_code().equals("00000")) {
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                                } else {
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                                }
                            }
                        });
                        // Returning this request makes the reloaded room list the only value the
                        // observer sees. If the reload fails, onError shows the server-failure
                        // toast and the screen stays open.
                        return api.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(final MRoomRes response) {
                        CreateDialog.dismiss(activity);
                        // After 1500 ms the add dialog is cancelled and the room cache is replaced
                        // if the reload succeeded. The screen finishes in every case. For example,
                        // an add with s_code "00000" followed by a reload failure code still
                        // closes the screen but keeps the old rooms in mMRoomRes.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (md != null && md.isShowing()) md.cancel();
                                if (response.getS_code().equals("00000")) {
                                    MyApplication.mMRoomRes = response.getA_result();
                                }
                                activity.finish();
                            }
                        };
                        handler.postDelayed(runnable, 1500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Same chain as addRoom for an existing room. It edits roomId, shows the result dialog from
     * the flatMap step, and reloads the current home's rooms for the first cached gateway, or "0".
     * After 1500 ms it cancels md, refreshes mMRoomRes on a successful reload and finishes the
     * screen.
     */
    public void editRoom(String roomId, String roomName, String roomDesc) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        addDisposable(api.editRoom(new MEditRoom(new MEditRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), roomId, roomName, roomDesc, i_id)))
                .flatMap(new Function<MEditRoomRes, ObservableSource<MRoomRes>>() {
                    @Override
                    public ObservableSource<MRoomRes> apply(final MEditRoomRes response) throws Exception {
                        // Posted to the main thread for the same reason as in addRoom; the edit's
                        // own s_code only chooses the icon and message and does not stop the
                        // reload.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CreateDialog.dismiss(activity);
                                if (response.getS_code().equals("00000")) {
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                                } else {
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                                }
                            }
                        });
                        return api.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(final MRoomRes response) {
                        CreateDialog.dismiss(activity);
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // md is the field set by the posted runnable in the flatMap step;
                                // the 1500 ms delay leaves that dialog up before it is cancelled
                                // and the screen is finished.
                                if (md != null && md.isShowing()) md.cancel();
                                if (response.getS_code().equals("00000")) {
                                    MyApplication.mMRoomRes = response.getA_result();
                                }
                                activity.finish();
                            }
                        };
                        handler.postDelayed(runnable, 1500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Deletes room id with the same chain as addRoom and editRoom: delete, result dialog, reload,
     * then cancel, refresh and finish after 1500 ms. In this method, the CreateDialog.dismiss call
     * in the flatMap step is the only one on the success path.
     */
    public void delRoom(String id) {
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        addDisposable(api.roomDel(new MRoomDel(new MRoomDel.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), id, i_id)))
                .flatMap(new Function<MRoomDelRes, ObservableSource<MRoomRes>>() {
                    @Override
                    public ObservableSource<MRoomRes> apply(final MRoomDelRes response) throws Exception {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CreateDialog.dismiss(activity);
                                if (response.getS_code().equals("00000")) {
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                                } else {
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                                }
                            }
                        });
                        return api.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(final MRoomRes response) {
                        // The screen finishes after 1500 ms whether the reload code was a success
                        // or not; only a successful reload replaces mMRoomRes.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (md != null && md.isShowing()) md.cancel();
                                if (response.getS_code().equals("00000")) {
                                    MyApplication.mMRoomRes = response.getA_result();
                                }
                                activity.finish();
                            }
                        };
                        handler.postDelayed(runnable, 1500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the verification entries of the current home for the first cached gateway, or "0".
     * With no current home, or with a failure code, the view model receives null. A network error
     * leaves the view model untouched and only shows the toast.
     */
    public void getVerifyList() {
        if (MyApplication.mCurHomeRes == null) {
            viewModel.setVerifyList(null);
            return;
        }
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(api.getOauths(new MOauths(new MOauths.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MOauthsRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MOauthsRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            viewModel.setVerifyList(response.getA_result());
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                            // Passing null on a failure code replaces whatever list was shown
                            // before with nothing; in getGatewayList and getActivityList a failure
                            // code leaves the previous list.
                            viewModel.setVerifyList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Creates a verification entry named verifyName, of type verifyType with value verifyValue,
     * under the first cached gateway or "0". The home id is not sent. Success finishes the screen
     * after the 1500 ms dialog; a failure code only closes the warning dialog.
     */
    public void addVerify(String verifyName, String verifyType, String verifyValue) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(api.addOauth(new MAddOauth(new MAddOauth.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), verifyName, verifyType, verifyValue, gw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddOauthRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MAddOauthRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Removes entry verifyId under the first cached gateway, or "0", with the same result-dialog
     * handling as addVerify; success finishes the screen after 1500 ms.
     */
    public void delVerify(String verifyId) {
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(api.oauthDel(new MOauthDel(new MOauthDel.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), verifyId, gw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MOauthDelRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MOauthDelRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the linkage list for the current home and the first cached gateway. The guard needs a
     * home and at least one cached gateway because get(0) is read below without the "0" fallback.
     * If either is missing, the view model gets null and no request is made.
     */
    public void getActivityList() {
        if (MyApplication.mCurHomeRes == null || MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result().size() == 0) {
            viewModel.setActivityList(null);
            return;
        }
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(api.getUnions(new MUnions(new MUnions.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MUnionsRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MUnionsRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            viewModel.setActivityList(response.getA_result());
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads Zigbee gateway devices and then infrared devices in one chain for the first cached
     * gateway. With no cached gateway it returns without a request and without touching the view
     * model. The first result is applied inside flatMap, so the observer only sees
     * MGetInfraredDeviceRes.
     */
    public void getDeviceList() {
        if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null || MyApplication.mMGatewayRes.getA_result().size() == 0) {
            return;
        }
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        final ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        addDisposable(api.getGatewayDevices(new MGatewayDevices(new MGatewayDevices.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .flatMap(new Function<MGatewayDevicesRes, ObservableSource<MGetInfraredDeviceRes>>() {
                    @Override
                    public ObservableSource<MGetInfraredDeviceRes> apply(final MGatewayDevicesRes response) throws Exception {
                        // Posted to the main thread because apply runs before observeOn. A failure
                        // code here shows a toast, and the infrared request below is still sent.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getS_code().equals("00000")) {
                                    viewModel.setDeviceList(response.getA_result());
                                } else {
                                    new MyToast(activity).showinfo(response.getS_message());
                                }
                            }
                        });
                        // Sent whatever code the first response carried; a network failure in
                        // either call ends in the single onError below.
                        return api.getInfraredDevices(new MGetInfraredDevice(new MGetInfraredDevice.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGetInfraredDeviceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MGetInfraredDeviceRes response) {
                        // This dismiss runs only once the second request answers, so the waiting
                        // dialog stays up across both calls.
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            viewModel.setInfraredDeviceList(response.getA_result());
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the endpoints that can be bound on the first cached gateway. With no cached gateway it
     * returns without a request and the view model keeps its list.
     */
    public void getCanBindList() {
        if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null || MyApplication.mMGatewayRes.getA_result().size() == 0) {
            return;
        }
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        addDisposable(api.getCanBindEP(new CanBindEP(new CanBindEP.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CanBindEPRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(CanBindEPRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            // MyApplication.ca is cleared and refilled rather than reassigned, so
                            // code holding that same list object sees the new contents. Afterwards
                            // it holds the same entries the view model receives.
                            MyApplication.ca.clear();
                            MyApplication.ca.addAll(response.getA_result());
                            viewModel.setCanBindList(response.getA_result());
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the endpoints already bound on the first cached gateway, with the same guard and error
     * handling as getCanBindList but no shared cache.
     */
    public void getBindedList() {
        if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null || MyApplication.mMGatewayRes.getA_result().size() == 0) {
            return;
        }
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        addDisposable(api.getBindedEP(new BindedEP(new BindedEP.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BindedEPRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(BindedEPRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            viewModel.setBindedList(response.getA_result());
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Binds endpoint i_endpoint_id to device i_device_id on the first cached gateway. Without a
     * cached gateway it returns with no request and no message. Success shows the dialog and
     * finishes the screen after 1500 ms.
     */
    public void bind(String i_device_id, String i_endpoint_id) {
        if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null || MyApplication.mMGatewayRes.getA_result().size() == 0) {
            return;
        }
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        addDisposable(api.bindEP(new BindEP(new BindEP.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), i_device_id, i_endpoint_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BindEPRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(BindEPRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    activity.finish();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Removes the binding i_bind_endpoint_id on the first cached gateway. Here success does not
     * finish the screen: after 1500 ms both getCanBindList and getBindedList run, each with its
     * own waiting dialog, so the same screen shows both lists reloaded.
     */
    public void getCancelBinded(String i_bind_endpoint_id) {
        if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null || MyApplication.mMGatewayRes.getA_result().size() == 0) {
            return;
        }
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        addDisposable(api.cancelBindedEP(new CancelBindedEP(new CancelBindedEP.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), i_bind_endpoint_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CancelBindedEPRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(CancelBindedEPRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                    // The two reloads start one after the other without waiting,
                                    // so their responses can arrive in either order; each updates
                                    // only its own list.
                                    getCanBindList();
                                    getBindedList();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) md.cancel();
                                }
                            };
                            handler.postDelayed(runnable, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches the full linkage i_id for the first cached gateway. On success it opens
     * LinkageAddActivity with the result as the LINKAGE_TYPE extra; on a failure code it only
     * shows s_message. MyApplication.mMGatewayRes must hold at least one gateway, since get(0) is
     * read directly. Its caller onClickActivity handles rows that getActivityList loads only in
     * that case.
     */
    public void getLinkageDetail(String i_id) {
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String i_id_g = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        addDisposable(api.unionDetail(new MUnionDetail(new MUnionDetail.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_id_g, i_id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MUnionDetailRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MUnionDetailRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            Intent addIntent = new Intent(context, LinkageAddActivity.class);
                            addIntent.putExtra("LINKAGE_TYPE", response.getA_result());
                            activity.startActivity(addIntent);
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Uploads imgData for the first cached gateway, or "0", reading the user id and API key from
     * PreferenceManager. On success the returned image URL is posted on RxBus with tag 11 for
     * whichever subscriber listens on that tag. Nothing is stored in this class or in the view
     * model.
     */
    public void updateBg(String imgData) {
        ApiService api = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String i_id;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            i_id = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            i_id = "0";
        }
        String gw = i_id;
        addDisposable(api.uploadImg(new UploadImg(new UploadImg.AArgBean(PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getI_user_id(), PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_api_key(), gw, imgData)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UploadImgRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(UploadImgRes response) {
                        CreateDialog.dismiss(activity);
                        if (response.getS_code().equals("00000")) {
                            // The URL is delivered only by this event; a failure code shows
                            // s_message and posts nothing, so listeners keep their old image.
                            RxBus.getInstance().post(11, response.getA_result().getS_img_url());
                        } else {
                            new MyToast(activity).showinfo(response.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Gateway row tap: opens GatewayEditActivity with the tapped entry under the GATEWAY extra;
     * that entry is the same object held in the gateway list.
     */
    public void onClickItem(BGABindingViewHolder holder, MGatewaysRes.AResultBean homeRes) {
        Intent addIntent = new Intent(context, GatewayEditActivity.class);
        addIntent.putExtra("GATEWAY", homeRes);
        activity.startActivity(addIntent);
    }

    /**
     * Scanned-address row tap: no screen is opened here; the IP_MAC, including any version set by
     * checkGateway, is posted on RxBus with tag 0.
     */
    public void onClickIP(BGABindingViewHolder holder, IP_MAC mac) {
        RxBus.getInstance().post(0, mac);
    }

    /**
     * Room row tap: opens RoomAddActivity with the tapped room under the ROOM_TYPE extra.
     */
    public void onClickRoom(BGABindingViewHolder holder, MRoomRes.AResultBean homeRes) {
        Intent addIntent = new Intent(context, RoomAddActivity.class);
        addIntent.putExtra("ROOM_TYPE", homeRes);
        activity.startActivity(addIntent);
    }

    /**
     * Verification row tap: opens VerifyAddActivity with the tapped entry under the VERIFY_TYPE
     * extra.
     */
    public void onClickVerify(BGABindingViewHolder holder, MOauthsRes.AResultBean aResultBean) {
        Intent addIntent = new Intent(context, VerifyAddActivity.class);
        addIntent.putExtra("VERIFY_TYPE", aResultBean);
        activity.startActivity(addIntent);
    }

    /**
     * Linkage row tap opens no screen directly. It first fetches the detail through
     * getLinkageDetail, which opens LinkageAddActivity only if that request succeeds.
     */
    public void onClickActivity(BGABindingViewHolder holder, MUnionsRes.AResultBean aResultBean) {
        getLinkageDetail(aResultBean.getI_id());
    }

    /**
     * Infrared device row tap: opens DeviceInfraredSettingActivity with the device under the
     * DEVICEI extra.
     */
    public void onClickIDevice(BGABindingViewHolder holder, MGetInfraredDeviceRes.AResultBean infraredDevice) {
        Intent addIntent = new Intent(context, DeviceInfraredSettingActivity.class);
        addIntent.putExtra("DEVICEI", infraredDevice);
        activity.startActivity(addIntent);
    }

    /**
     * Zigbee device row tap: opens DeviceSettingActivity with the device under the DEVICEZ extra;
     * the infrared handler uses the different key DEVICEI.
     */
    public void onClickZDevice(BGABindingViewHolder holder, MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean zigbeeDevice) {
        Intent addIntent = new Intent(context, DeviceSettingActivity.class);
        addIntent.putExtra("DEVICEZ", zigbeeDevice);
        activity.startActivity(addIntent);
    }

    /**
     * Bindable endpoint row tap: opens BindingSelectActivity with the endpoint under the BINDING
     * extra.
     */
    public void onCanBindClick(BGABindingViewHolder holder, CanBindEPRes.AResultBean model) {
        Intent intent = new Intent(context, BindingSelectActivity.class);
        intent.putExtra("BINDING", model);
        activity.startActivity(intent);
    }

    /**
     * Bound endpoint row tap asks for confirmation before unbinding. The dialog text 您确定要解除绑定吗？
     * asks whether to unbind, with a 取消 (cancel) and a 确定 (confirm) button. No request is sent
     * unless confirm is tapped.
     */
    public void onBindedClick(BGABindingViewHolder holder, final BindedEPRes.AResultBean model) {
        mExit = CreateDialog.alertDialog(activity, "您确定要解除绑定吗？", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and sends nothing.
                mExit.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first. getCancelBinded then sends the row's bind endpoint
                // id and, after a success, reloads both endpoint lists.
                mExit.cancel();
                getCancelBinded(model.getI_bind_endpoint_id());
            }
        });
    }
}
