/*
 * Runs the start-up loading chain: it fetches the user's home list, settles on a current home,
 * fetches that home's gateways and then its rooms, and caches each successful result in static
 * fields of MyApplication. The three requests are chained with flatMap, so each is built from the
 * previous result plus the stored user id, API key and the gateway id held in gw. When the home
 * list comes back empty, addHome creates a default home and, on success, calls getHome again to
 * restart the chain. After the room response the MQTT service is started and MainActivity replaces
 * the current activity.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.Intent;

import cn.wz.smarthouse.api.ApiService;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.Service.MQTTService;
import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.common.core.http.ServiceFactory;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.model.gateway.MGateways;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.home.MAddHome;
import cn.wz.smarthouse.model.home.MAddHomeRes;
import cn.wz.smarthouse.model.home.MHome;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.room.MRoom;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.mvvm.vm.WelcomeViewModel;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WelcomePresenter extends BasePresenter<WelcomeViewModel> {
    /**
     * Gateway id sent with every request in the chain; getHome resets it first and the gateway
     * step may replace it, so the room request sees the newest value.
     */
    String gw = "0";

    public WelcomePresenter() {
    }

    @Override
    public void onCreatePresenter() {

    }

    /**
     * 依次获取家庭、网关和房间列表，然后进入主页
     */
    public void getHome() {

        // The lambdas below capture this client and the login info, so the whole chain uses the
        // gateway and user that were current when getHome started.
        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        // Starts from the first cached gateway id, or "0" when no gateway list is cached or it is
        // empty.
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            gw = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            gw = "0";
        }
        // Requests run on the io scheduler and results arrive on the main thread, which onNext and
        // onError need because they touch the activity.
        addDisposable(apiService.getHomeList(new MHome(new MHome.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), gw)))
                .flatMap(new Function<MHomeRes, ObservableSource<MGatewaysRes>>() {
                    @Override
                    public ObservableSource<MGatewaysRes> apply(MHomeRes mMHomeRes) throws Exception {
                        // Only a success code caches the list, yet the emptiness check and home
                        // selection below run on the response either way.
                        if (mMHomeRes.getS_code().equals("00000")) {
                            //成功
                            MyApplication.mMHomeRes = mMHomeRes;
                        }

                        // An empty Observable ends the chain with no value, so neither later step
                        // nor onNext runs; the user stays here until addHome succeeds and restarts
                        // getHome.
                        if (mMHomeRes.getA_result().size() == 0) {
                            addHome();
                            return Observable.empty();
                        }

                        // Keeps the cached current home if its id is still listed, otherwise falls
                        // back to the first; e.g. cached id "12" with ids "7","12" keeps "12",
                        // while ids "7","9" switch to "7".
                        if(MyApplication.mCurHomeRes!=null){
                            //判断缓存里的家庭id是否还在列表里
                            for (MHomeRes.AResultBean bean : mMHomeRes.getA_result()) {
                                if (bean.getI_id().equals(MyApplication.mCurHomeRes.getI_id())) {
                                    return apiService.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(),gw)));
                                }
                            }
                            //没有就选择第一个
                            MyApplication.mCurHomeRes = mMHomeRes.getA_result().get(0);
                            return apiService.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(),gw)));
                        }else {
                            MyApplication.mCurHomeRes = mMHomeRes.getA_result().get(0);
                            return apiService.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(),gw)));
                        }

                    }
                })
                .flatMap(new Function<MGatewaysRes, ObservableSource<MRoomRes>>() {
                    @Override
                    public ObservableSource<MRoomRes> apply(MGatewaysRes mMGatewayRes) throws Exception {
                        // On success the gateway list is cached and gw switches to its first
                        // gateway id; on failure gw keeps the value chosen at the start.
                        if (mMGatewayRes.getS_code().equals("00000")) {
                            MyApplication.mMGatewayRes = mMGatewayRes;
                            if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result() != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
                                gw = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
                            }
                        }

                        // Runs even when the gateway call failed, using the home picked in the
                        // previous step.
                        return apiService.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(),gw)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomRes>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onNext(MRoomRes value) {
                        // Rooms are cached only on success, but the service start and navigation
                        // below happen for any response code.
                        if (value.getS_code().equals("00000")) {
                            //成功
                            MyApplication.mMRoomRes = value.getA_result();

                        }

                        //开启MQTT服务
                        activity.startService(new Intent(activity, MQTTService.class));

                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        // Finishing removes this screen, so pressing back in MainActivity does not
                        // return here.
                        activity.finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in any of the three requests lands here; the user sees a
                        // "server request failed" toast and stays on this screen.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


    /**
     * 添加家庭
     */
    public void addHome() {

        ApiService apiService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        // A local gw, so adding a home leaves the field used by getHome untouched; it is chosen
        // the same way as in getHome.
        String gw;
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            gw = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        } else {
            gw = "0";
        }

        // Creates a home named "我的家" ("My home") with an empty second text argument and the chosen
        // gateway id.
        addDisposable(apiService.addHome(new MAddHome(new MAddHome.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), "我的家", "",gw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddHomeRes>() {

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    public void onNext(MAddHomeRes value) {
                        // On success the whole getHome chain restarts and now finds the new home;
                        // otherwise the server's message is shown.
                        if (value.getS_code().equals("00000")) {
                            getHome();
                        } else {
                            new MyToast(activity).showinfo(value.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only shows the toast, so no home is created and the user
                        // stays on this screen.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }
}
