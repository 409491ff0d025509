/*
 * Home screen presenter: it loads a room's devices and the endpoints under a device, sends device
 * and infrared commands, and switches the current home. Each method builds its request from the
 * stored user's id and API key and calls an ApiService bound to MyApplication.mCurGateway. The
 * request runs on the io scheduler, the result is handled on the main thread, and the subscription
 * is passed to addDisposable. The methods share state through MyApplication statics (mMGatewayRes,
 * mMRoomRes, mScence) and through the view model's deviceList and deviceAdapter. activeDevice,
 * getInfraredBtns and sendInfraredBtn read the first entry of mMGatewayRes, so that list must
 * already hold at least one gateway, which selectHome fills.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.Intent;
import android.os.Handler;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.api.ApiService;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.Service.MQTTService;
import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.common.core.http.ServiceFactory;
import cn.wz.smarthouse.common.utils.CommonUtils;
import cn.wz.smarthouse.common.utils.MqttManager;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.model.device.MDeviceControl;
import cn.wz.smarthouse.model.device.MDeviceControlRes;
import cn.wz.smarthouse.model.device.MInfraredBtns;
import cn.wz.smarthouse.model.device.MInfraredBtnsRes;
import cn.wz.smarthouse.model.device.MSendInfraredBtn;
import cn.wz.smarthouse.model.device.MSendInfraredBtnRes;
import cn.wz.smarthouse.model.gateway.MGateways;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.room.MRoom;
import cn.wz.smarthouse.model.room.MRoomDevices;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.model.room.MRoomSubDevices;
import cn.wz.smarthouse.model.room.MRoomSubDevicesRes;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.fragment.HomeFragment;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every network call here follows the same pattern. A request model is wrapped around the current
 * user's credentials and sent through an ApiService from ServiceFactory. Results come back in an
 * anonymous DisposableObserver that updates the view model, shows toasts or dialogs, or forwards
 * the response.
 */
public class HomePresenter extends BasePresenter<HomeViewModel> {

    /**
     * Set to the waiting dialog created in several onStart callbacks. Closing goes through
     * CreateDialog.dismiss(activity), not through this field.
     */
    private MDialog waitDialog;

    /**
     * Intentionally empty; this presenter needs no setup when it is created.
     */
    @Override
    public void onCreatePresenter() {

    }

    /**
     * Loads the devices of room_id filtered by s_type and hands the list to the view model. It
     * then prunes that list and records the sensor readings for the room in MyApplication.mScence.
     * No waiting dialog is shown at the start, but onComplete still calls CreateDialog.dismiss.
     */
    public void getDevice(final String room_id, final String s_type) {
        // 从字节码文件建立ApiService对象
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        // The stored login result supplies the user id and API key that every request in this
        // class carries.
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        MRoomDevices c1 = new MRoomDevices(new MRoomDevices.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), room_id,s_type));

        // The returned Disposable is registered through addDisposable, inherited from
        // BasePresenter, rather than kept in a local variable.
        addDisposable(service.roomDevices(c1)
                .subscribeOn(Schedulers.io()) // 在了Schedulers.io()线程执行请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在UI线程结果返回,更新UI
                .subscribeWith(new DisposableObserver<MRoomDevicesRes>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    public void onNext(MRoomDevicesRes res) {
                        // A result code of "00000" takes the success branch. Any other code only
                        // shows the server's s_message as a toast.
                        if (res.getS_code().equals("00000")) {
                            // 更新UI
                            if (viewModel != null)
                                ((HomeViewModel)viewModel).setDateList(res.getA_result().getA_list());

                            /*********转化传感器*******/
                            if(res.getA_result().getA_list().size()>0 && viewModel!=null && ((HomeViewModel)viewModel).deviceList!=null) {
                                // An explicit Iterator is used so entries can be removed while
                                // walking the list. Calling list.remove inside a for-each loop
                                // would throw ConcurrentModificationException.
                                Iterator<MRoomDevicesRes.AResultBean.AListBean> tt = ((HomeViewModel)viewModel).deviceList.iterator();
                                // Maps each sensor's i_endpoint to its v_endpoint_value for this
                                // room only. Duplicate endpoints keep the last value seen.
                                HashMap<String, Object> scence = new HashMap<String, Object>();
                                while(tt.hasNext()) {
                                    MRoomDevicesRes.AResultBean.AListBean bean = tt.next();
                                    // The match uses contains, so any type text that includes
                                    // "传感器" counts as a sensor, not just an exact match.
                                    if (bean.getS_type().contains("传感器")) {
                                        scence.put(bean.getI_endpoint(), bean.getV_endpoint_value());
                                    }//设备没有id，并且操作不存在或是场景，则删除
                                    // An entry is removed only when it has no i_id and also has
                                    // null or empty operations, or a type containing "场景". For
                                    // example, a sensor with i_id null and no operations is first
                                    // recorded in the map above and then dropped from deviceList.
                                    // Its reading survives even though the device is no longer
                                    // listed.
                                    if (bean.getI_id() == null && (bean.getA_operations() == null || bean.getA_operations().size() == 0 || bean.getS_type().contains("场景"))) {
                                        tt.remove();
                                    }
                                }
                                // The per-room entry is replaced or removed on every successful
                                // load, so a room that no longer has sensors leaves no old
                                // readings in mScence.
                                if(scence.size()>0)
                                    MyApplication.mScence.put(room_id, scence);
                                else
                                    MyApplication.mScence.remove(room_id);
                            }
                        } else {
                            // The server's own message is shown as-is for any non-success code.
                            new MyToast(activity).showinfo(res.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures get a fixed message instead of a server
                        // text.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                        // Called only after a normal completion, so it also closes a dialog opened
                        // elsewhere before this call.
                        CreateDialog.dismiss(activity);
                    }
                }));
    }

    /**
     * Fetches the endpoints under the parent device alist. Each endpoint is turned into the same
     * bean type as the room list and appended to the view model's deviceList. The adapter is then
     * refreshed once after all endpoints are added.
     */
    public void getSubDevice(final String room_id, final MRoomDevicesRes.AResultBean.AListBean alist) {
        // 从字节码文件建立ApiService对象
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        MRoomSubDevices c1 = new MRoomSubDevices(new MRoomSubDevices.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), room_id,alist.getI_device_id()));

        addDisposable(service.roomSubDevices(c1)
                .subscribeOn(Schedulers.io()) // 在了Schedulers.io()线程执行请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在UI线程结果返回,更新UI
                .subscribeWith(new DisposableObserver<MRoomSubDevicesRes>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    public void onNext(MRoomSubDevicesRes res) {
                        // Unlike getDevice, a non-success code here is ignored without any
                        // message.
                        if (res.getS_code().equals("00000")) {
                            // Each endpoint takes its type from the parent device. Its nickname is
                            // copied from s_nickname into s_nick_name, the field that the
                            // converted bean carries.
                            for(MRoomSubDevicesRes.AEndpointsBean bean : res.getA_endpoints()) {
                                bean.setS_type(alist.getS_type());
                                bean.setS_nick_name(bean.getS_nickname());
                                // modelA2B builds the list bean from the endpoint. The operations
                                // and device id are then set explicitly on the converted bean.
                                MRoomDevicesRes.AResultBean.AListBean bb = CommonUtils.modelA2B(bean, MRoomDevicesRes.AResultBean.AListBean.class);
                                // A new list is made for each endpoint. Later changes to one
                                // endpoint's operations then do not affect the parent's list or
                                // the other endpoints.
                                List<String> operate = new ArrayList<String>();
                                operate.addAll(alist.getA_operations());
                                bb.setA_operations(operate);
                                bb.setI_device_id(bean.getI_device_id());

                                //判断是否在线，继承设备的
                                bb.setI_offline(alist.getI_offline());
                                ((HomeViewModel)viewModel).deviceList.add(bb);
                            }
                            ((HomeViewModel)viewModel).deviceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                        CreateDialog.dismiss(activity);
                    }
                }));
    }

    /**
     * Sends s_operation to endpoint i_endpoint of device i_device_id through the first known
     * gateway. The reply is shown as a dialog that closes by itself.
     */
    public void activeDevice(String i_device_id,String i_endpoint,String s_operation) {
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        //设备控制
        MDeviceControl itema = new MDeviceControl();
        MDeviceControl.AArgBean item = new MDeviceControl.AArgBean();
        item.setI_user_id(mr.getA_result().getI_user_id());
        item.setS_api_key(mr.getA_result().getS_api_key());
        // Always the first gateway in mMGatewayRes. The list must be loaded and non-empty before
        // this is called.
        item.setI_gateway_id(MyApplication.mMGatewayRes.getA_result().get(0).getI_id());
        item.setI_device_id(i_device_id);
        item.setS_operation(s_operation);
        item.setI_endpoint(i_endpoint);
        itema.setA_arg(item);

        addDisposable(service.deviceControl(itema)
                .subscribeOn(Schedulers.io()) // 在了Schedulers.io()线程执行请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在UI线程结果返回,更新UI
                .subscribeWith(new DisposableObserver<MDeviceControlRes>() {
                    @Override
                    protected void onStart() {
                        // The waiting dialog appears when the subscription starts, before the
                        // request is sent.
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MDeviceControlRes res) {
                        // The waiting dialog is closed first so the result dialog replaces it.
                        CreateDialog.dismiss(activity);

                        // Both branches show the server message. Success uses the ic_success icon
                        // and failure uses ic_warm, and both close after 1500 ms.
                        if (res.getS_code().equals("00000")) {
                            // 更新UI
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, res.getS_message(), false);
                            // This Handler is created on the main thread, because the result is
                            // observed there, so the delayed close runs on the UI thread.
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    // The isShowing check skips cancel when the user has already
                                    // closed the dialog within the 1500 ms.
                                    if(md!=null)
                                    if(md.isShowing())
                                        md.cancel();
                                }
                            }, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, res.getS_message(), false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null)
                                    if(md.isShowing())
                                        md.cancel();
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                    }

                    @Override
                    public void onComplete() {
                        CreateDialog.dismiss(activity);
                    }
                }));
    }

    /**
     * Kept empty; tapping a home item triggers nothing in this presenter.
     */
    public void onClickHome(BGABindingViewHolder viewHolder,MHomeRes.AResultBean bean) {

    }

    /**
     * Loads the room list for s_home_id, then the gateway list. The result is stored in
     * MyApplication, the home page is reloaded, and MQTT is restarted.
     */
    public void selectHome(final String s_home_id) {
        // The MQTT connection is released before switching homes. It is started again through
        // MQTTService once the gateway list has arrived or a request has failed.
        MqttManager.release();

        // 从字节码文件建立ApiService对象
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        // Declared final because the flatMap function below reads it to build the second request.
        final MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        // 取第一个网关的id，没有网关时为"0"
        final String id = MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0
                ? MyApplication.mMGatewayRes.getA_result().get(0).getI_id() : "0";
        // The gateway id sent with both requests is taken from the gateway list held before the
        // switch. subscribeOn applies to the whole chain, so both requests run on the io
        // scheduler.
        addDisposable(service.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), s_home_id, id)))
                .flatMap(new Function<MRoomRes, ObservableSource<MGatewaysRes>>() {
                    @Override
                    public ObservableSource<MGatewaysRes> apply(MRoomRes mRoomRes) throws Exception {
                        // The room result is stored whatever its code, before the gateway request
                        // is sent.
                        MyApplication.mMRoomRes = mRoomRes.getA_result();

                        // The gateway request reuses the same user, key, home id and gateway id as
                        // the room request.
                        return service.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), s_home_id, id)));
                    }
                })
                .subscribeOn(Schedulers.io()) // 在了Schedulers.io()线程执行请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在UI线程结果返回,更新UI
                .subscribeWith(new DisposableObserver<MGatewaysRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MGatewaysRes mMyGatewayRes) {
                        // On success the new gateway list replaces the stored one; otherwise the
                        // previous list stays. Whatever the code, page 0 of MainActivity's adapter
                        // is cast to HomeFragment and reloaded through onResumeLazy, and
                        // MQTTService is started.
                        if (mMyGatewayRes.getS_code().equals("00000")) {
                            MyApplication.mMGatewayRes = mMyGatewayRes;
                        }

                        ((HomeFragment) ((MainActivity)activity).mMyAdapter.getFragmentForPage(0)).onResumeLazy();
                        activity.startService(new Intent(activity, MQTTService.class));
                        CreateDialog.dismiss(activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If either request fails, MQTTService is still started so the connection
                        // released at the start does not stay down. The home page is not reloaded
                        // on this path.
                        activity.startService(new Intent(activity, MQTTService.class));
                        CreateDialog.dismiss(activity);
                    }

                    @Override
                    public void onComplete() {
                        CreateDialog.dismiss(activity);
                    }
                }));
    }

    /**
     * Requests the infrared buttons of device_id through the first gateway. The response is not
     * handled here; it is published on RxBus under code 12 for whoever subscribes there.
     */
    public void getInfraredBtns(String device_id) {
        // 从字节码文件建立ApiService对象
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        addDisposable(service.getInfraredBtns(new MInfraredBtns(new MInfraredBtns.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), device_id)))
                .subscribeOn(Schedulers.io()) // 在了Schedulers.io()线程执行请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在UI线程结果返回,更新UI
                .subscribeWith(new DisposableObserver<MInfraredBtnsRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MInfraredBtnsRes res) {
                        // The waiting dialog is closed before the post so subscribers never see it
                        // still open.
                        CreateDialog.dismiss(activity);

                        // The response is posted whatever its result code, so subscribers must
                        // check s_code themselves.
                        RxBus.getInstance().post(12, res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                    }

                    @Override
                    public void onComplete() {
                        CreateDialog.dismiss(activity);
                    }
                }));
    }

    /**
     * Sends the infrared command s_subtype to device_id through the first gateway. The reply only
     * closes the waiting dialog; its code and message are not shown.
     */
    public void sendInfraredBtn(String device_id,String s_subtype) {
        // 从字节码文件建立ApiService对象
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);

        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        addDisposable(service.sendInfraredBtn(new MSendInfraredBtn(new MSendInfraredBtn.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mMGatewayRes.getA_result().get(0).getI_id(), device_id, s_subtype)))
                .subscribeOn(Schedulers.io()) // 在了Schedulers.io()线程执行请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在UI线程结果返回,更新UI
                .subscribeWith(new DisposableObserver<MSendInfraredBtnRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MSendInfraredBtnRes res) {
                        // The response contents are not read; arrival alone ends the wait.
                        CreateDialog.dismiss(activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                    }

                    @Override
                    public void onComplete() {
                        CreateDialog.dismiss(activity);
                    }
                }));
    }
}
