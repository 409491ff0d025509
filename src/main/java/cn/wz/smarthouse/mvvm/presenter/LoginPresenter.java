/*
 * Runs the account flows of the sign-in screens: phone check, verification code, registration,
 * password reset and change, and login. Each method builds an RxJava chain over ApiService
 * requests that runs on the io scheduler, delivers results on the main thread and is registered
 * through addDisposable. Each chain opens a waiting dialog in onStart, except in addHome, and
 * closes it through CreateDialog.dismiss(activity). Login chains login, home list, gateway list
 * and room list requests, keeps results in MyApplication statics and keeps the user in
 * PreferenceManager, which changePsw, getHome and addHome read later. An empty home list calls
 * addHome, whose success calls getHome to enter MainActivity.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.Intent;
import android.os.Handler;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.api.ApiService;
import cn.wz.smarthouse.app.BaseApplication;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.Service.MQTTService;
import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.common.core.http.ServiceFactory;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.model.gateway.MGateways;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.home.MAddHome;
import cn.wz.smarthouse.model.home.MAddHomeRes;
import cn.wz.smarthouse.model.home.MHome;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.me.MChangePsw;
import cn.wz.smarthouse.model.me.MChangePswRes;
import cn.wz.smarthouse.model.me.MLogin;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.me.MRegistPhone;
import cn.wz.smarthouse.model.me.MResetPsw;
import cn.wz.smarthouse.model.me.MResetPswRes;
import cn.wz.smarthouse.model.me.MVerifyCode;
import cn.wz.smarthouse.model.me.MVerifyCodeRes;
import cn.wz.smarthouse.model.me.MVerifyPhone;
import cn.wz.smarthouse.model.me.MVerifyPhoneRes;
import cn.wz.smarthouse.model.room.MRoom;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.mvvm.vm.LoginViewModel;
import cn.wz.smarthouse.ui.activity.enter.LoginActivity;
import cn.wz.smarthouse.ui.activity.enter.MainActivity;
import cn.wz.smarthouse.ui.activity.enter.RegistStep1Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginViewModel> {

    /**
     * Set to "0" by verifyPhone just before the code request, and passed to RegistStep1Activity as
     * the "user_id" extra.
     */
    public String user_id = "";
    /**
     * The login response parsed in login's first flatMap. The later stages of the same chain read
     * the user id and api key from it, and the flatMap order sets it before they run.
     */
    private MLoginRes mr;
    /**
     * Receives the dialog created in each request's onStart, so each new request overwrites it.
     * The handlers close dialogs through CreateDialog.dismiss(activity), not through this field.
     */
    private MDialog waitDialog;
    /**
     * The gateway id sent with login's home, gateway and room requests. It starts as "0", is
     * recomputed at the top of login, and takes the first fetched gateway id before the room
     * request.
     */
    String gw = "0";

    /**
     * 验证手机号
     *
     * @param isRegist 登录状态 0注册 1忘记密码
     * @param phone    手机号
     */
    public void verifyPhone(int isRegist, String phone) {
        // The service targets MyApplication.mCurGateway as read at call time, so a later change of
        // gateway affects only later calls.
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(service.verifyPhone(new MVerifyPhone(new MVerifyPhone.AArgBean("0", "", phone)))
                .flatMap(new Function<MVerifyPhoneRes, ObservableSource<MVerifyCodeRes>>() {
                    @Override
                    public ObservableSource<MVerifyCodeRes> apply(final MVerifyPhoneRes response) throws Exception {
                        // Ends the chain when the phone check doesn't suit the mode: an s_code of
                        // "99999" with isRegist 0, or "00000" with isRegist 1. The toast is posted
                        // to the UI thread because this function runs on the io scheduler.
                        if ((isRegist == 0 && response.getS_code().equals("99999")) || (isRegist == 1 && response.getS_code().equals("00000"))) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new MyToast(activity).showinfo(response.getS_message());
                                }
                            });
                            // An empty source completes the chain without onNext. onComplete then
                            // only closes the dialog and no screen opens.
                            return Observable.empty();
                        }
                        user_id = "0";
                        // In every other case the code request follows, and its response reaches
                        // onNext.
                        return service.verifyCode(new MVerifyCode(new MVerifyCode.AArgBean("0", "", phone)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MVerifyCodeRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MVerifyCodeRes res) {
                        // Any code response, whatever its s_code, opens RegistStep1Activity with
                        // the mode, the phone and user_id as extras.
                        CreateDialog.dismiss(activity);
                        Intent mIntent = new Intent(activity, RegistStep1Activity.class);
                        mIntent.putExtra("LOGIN_STEP", isRegist);
                        mIntent.putExtra("PHONE", phone);
                        mIntent.putExtra("user_id", user_id);
                        activity.startActivity(mIntent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                        CreateDialog.dismiss(activity);
                    }
                }));
    }

    /**
     * 验证码
     *
     * @param phone s_phone
     **/
    public void verifyCode(String phone) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // Requests a code without the phone check and only toasts the server message, so no screen
        // changes here.
        addDisposable(service.verifyCode(new MVerifyCode(new MVerifyCode.AArgBean("0", "", phone)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MVerifyCodeRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MVerifyCodeRes res) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo(res.getS_message());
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
     * 注册
     *
     * @param phone    手机号码
     * @param password 新密码
     * @param code     验证码
     */
    public void registPhone(final String phone, final String password, String code) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(service
                .registPhone(new MRegistPhone(new MRegistPhone.AArgBean("0", "", phone, password, code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // The server message is toasted in every case. Only s_code "00000" closes
                        // the other activities and calls login with the same phone and password,
                        // so a registration goes straight on through the login chain to
                        // MainActivity.
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo(object.get("s_message").getAsString());
                        if (object.get("s_code").getAsString().equals("00000")) {
                            BaseApplication.finishAllActivity(activity.getClass());
                            login(phone, password);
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
     * 重置密码
     *
     * @param phone       手机号
     * @param newPassword 新密码
     * @param vCode       验证码
     * @param againPsw    再次输入密码
     */
    public void resetPsw(String phone, String newPassword, String vCode, String againPsw) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        addDisposable(service
                .resetPsw(new MResetPsw(new MResetPsw.AArgBean(phone, "", newPassword, againPsw, vCode)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MResetPswRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MResetPswRes res) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo(res.getS_message());
                        // Only s_code "00000" opens LoginActivity; the toast shows either way.
                        if (res.getS_code().equals("00000")) {
                            Intent mIntent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(mIntent);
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
     * 修改密码
     *
     * @param oldPsw old password
     * @param newPsw new password
     */
    public void changePsw(String oldPsw, String newPsw) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // Needs a user stored by an earlier login, because the user id and api key come from this
        // record.
        MLoginRes mc = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(service
                .changePsw(new MChangePsw(new MChangePsw.AArgBean(mc.getA_result().getI_user_id(), mc.getA_result().getS_api_key(), oldPsw, newPsw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MChangePswRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MChangePswRes res) {
                        CreateDialog.dismiss(activity);
                        // On s_code "00000" a success dialog shows, and 1500 ms later it is
                        // cancelled if still showing and the activity finishes. new Handler()
                        // binds to the main looper because onNext runs on the main thread. Any
                        // other code toasts the server message and the screen stays.
                        if (res.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, "修改成功", false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null) {
                                        if (md.isShowing())
                                            md.cancel();
                                    }
                                    activity.finish();
                                }
                            }, 1500);
                        } else
                            new MyToast(activity).showinfo(res.getS_message());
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
     * 登录
     */
    public void login(String phone, String password) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // Takes the first gateway of the last stored gateway list, or "0" when no list is stored
        // or it is empty.
        gw = MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0 ? MyApplication.mMGatewayRes.getA_result().get(0).getI_id() : "0";

        addDisposable(service.login(new MLogin(new MLogin.AArgBean("0", "", phone, password)))
                .flatMap(new Function<JsonObject, ObservableSource<MHomeRes>>() {
                    @Override
                    public ObservableSource<MHomeRes> apply(final JsonObject response) throws Exception {
                        // Only s_code "00000" parses and stores the user and goes on to the home
                        // list. Any other code toasts the server message on the UI thread and ends
                        // the chain empty, so onComplete closes the dialog.
                        String code = response.get("s_code").getAsString();
                        if (code.equals("00000")) {
                            mr = new Gson().fromJson(response.toString(), MLoginRes.class);
                            // Storing the user here lets addHome, getHome and changePsw read the
                            // same user id and api key later.
                            PreferenceManager.getInstance().setCurrentUserInfo(mr);
                            return service.getHomeList(new MHome(new MHome.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), gw)));
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new MyToast(activity).showinfo(response.get("s_message").getAsString());
                                }
                            });
                            return Observable.empty();
                        }
                    }
                })
                .flatMap(new Function<MHomeRes, ObservableSource<MGatewaysRes>>() {
                    @Override
                    public ObservableSource<MGatewaysRes> apply(MHomeRes mMHomeRes) throws Exception {
                        // The shared home list is replaced only on s_code "00000". The size check
                        // reads MyApplication.mMHomeRes, so on any other code it sees the list
                        // held before.
                        if (mMHomeRes.getS_code().equals("00000"))
                            MyApplication.mMHomeRes = mMHomeRes;
                        if (MyApplication.mMHomeRes.getA_result().size() == 0) {
                            // With no homes, addHome creates one under its own subscription and
                            // calls getHome on success. This chain completes empty and its
                            // onComplete closes the dialog.
                            addHome();
                            return Observable.empty();
                        }

                        // Keeps the chosen home if it is still in the list, otherwise switches to
                        // the first. For example, a current id "5" with list ids "3","5" keeps
                        // "5", and with "3","7" it switches to "3". Gateways are then requested
                        // for that home.
                        if (MyApplication.mCurHomeRes != null) {
                            for (int i = 0; i < MyApplication.mMHomeRes.getA_result().size(); i++) {
                                if (MyApplication.mMHomeRes.getA_result().get(i).getI_id().equals(MyApplication.mCurHomeRes.getI_id()))
                                    return service.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                            }
                            //找不到还是获取第一个房屋下的网关
                            MyApplication.mCurHomeRes = MyApplication.mMHomeRes.getA_result().get(0);
                            return service.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));

                        } else {
                            //第一次登录
                            MyApplication.mCurHomeRes = MyApplication.mMHomeRes.getA_result().get(0);
                            return service.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                        }
                    }
                }).flatMap(new Function<MGatewaysRes, ObservableSource<MRoomRes>>() {
                    @Override
                    public ObservableSource<MRoomRes> apply(MGatewaysRes mMGatewayRes) throws Exception {
                        // On s_code "00000" the gateway list is stored and gw takes its first id,
                        // so the room request uses that gateway. Otherwise gw keeps the value set
                        // at the start of login. Rooms are requested whatever the code.
                        if (mMGatewayRes.getS_code().equals("00000")) {
                            MyApplication.mMGatewayRes = mMGatewayRes;
                            if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result() != null && MyApplication.mMGatewayRes.getA_result().size() > 0)
                                gw = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
                        }
                        return service.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));

                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MRoomRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MRoomRes res) {
                        // Rooms are stored only on s_code "00000", but MQTTService starts,
                        // MainActivity opens and this screen finishes whatever the code.
                        if (res.getS_code().equals("00000"))
                            MyApplication.mMRoomRes = res.getA_result();
                        activity.startService(new Intent(activity, MQTTService.class));
                        CreateDialog.dismiss(activity);
                        Intent mIntent = new Intent(activity, MainActivity.class);
                        activity.startActivity(mIntent);
                        activity.finish();
                    }

                    // Closes the dialog and shows a message, like the other requests.
                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext, or alone when an earlier stage returned an empty
                        // source. It closes the dialog in both cases.
                        CreateDialog.dismiss(activity);
                    }
                }));
    }

    /**
     * Reloads homes for the stored user, then rooms for the chosen home, then gateways, and opens
     * MainActivity. Unlike login, rooms come before gateways, so the room request uses the gw
     * computed on entry. addHome calls it after creating a home.
     */
    public void getHome() {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        // A local gw that shadows the field. Later calls to login still recompute the field
        // themselves.
        String gw = MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0 ? MyApplication.mMGatewayRes.getA_result().get(0).getI_id() : "0";
        addDisposable(service.getHomeList(new MHome(new MHome.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), gw)))
                .flatMap(new Function<MHomeRes, ObservableSource<MRoomRes>>() {
                    @Override
                    public ObservableSource<MRoomRes> apply(MHomeRes mMHomeRes) throws Exception {
                        // Stores the home list without checking s_code. An empty list calls
                        // addHome again and ends this chain empty.
                        MyApplication.mMHomeRes = mMHomeRes;
                        if (mMHomeRes.getA_result().size() == 0) {
                            addHome();
                            return Observable.empty();
                        }
                        // Uses the same home choice as login: keep the current home if it is
                        // listed, otherwise take the first.
                        if (MyApplication.mCurHomeRes != null) {
                            for (int i = 0; i < MyApplication.mMHomeRes.getA_result().size(); i++) {
                                if (MyApplication.mMHomeRes.getA_result().get(i).getI_id().equals(MyApplication.mCurHomeRes.getI_id()))
                                    return service.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                            }
                            //找不到还是获取第一个房屋下的房间
                            MyApplication.mCurHomeRes = mMHomeRes.getA_result().get(0);
                            return service.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                        } else {
                            //第一次登录
                            MyApplication.mCurHomeRes = mMHomeRes.getA_result().get(0);
                            return service.getRoomList(new MRoom(new MRoom.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                        }
                    }
                }).flatMap(new Function<MRoomRes, ObservableSource<MGatewaysRes>>() {
                    @Override
                    public ObservableSource<MGatewaysRes> apply(MRoomRes res) throws Exception {
                        // Rooms are stored without checking s_code before the gateway request.
                        MyApplication.mMRoomRes = res.getA_result();
                        return service.getGateways(new MGateways(new MGateways.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), MyApplication.mCurHomeRes.getI_id(), gw)));
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MGatewaysRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }


                    @Override
                    public void onNext(MGatewaysRes mMGatewayRes) {
                        // Gateways are stored only on s_code "00000", but the service starts and
                        // MainActivity opens either way.
                        if (mMGatewayRes.getS_code().equals("00000")) {
                            MyApplication.mMGatewayRes = mMGatewayRes;
                        }
                        activity.startService(new Intent(activity, MQTTService.class));
                        CreateDialog.dismiss(activity);
                        Intent mIntent = new Intent(activity, MainActivity.class);
                        activity.startActivity(mIntent);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                        CreateDialog.dismiss(activity);
                    }
                }));
    }


    /**
     * Creates a home named "默认家" with an empty second field for the stored user and the current
     * first gateway. It opens no waiting dialog of its own. On s_code "00000" it calls getHome,
     * which reloads the list and enters MainActivity; any other code toasts the server message.
     */
    public void addHome() {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String gw = MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0 ? MyApplication.mMGatewayRes.getA_result().get(0).getI_id() : "0";

        addDisposable(service.addHome(new MAddHome(new MAddHome.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), "默认家", "", gw)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddHomeRes>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    public void onNext(MAddHomeRes res) {
                        if (res.getS_code().equals("00000")) {
                            getHome();
                        } else
                            new MyToast(activity).showinfo(res.getS_message());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This request opens no waiting dialog, so there is nothing to close here.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Nothing runs when the presenter is created, because each method builds its own service and
     * subscription.
     */
    @Override
    public void onCreatePresenter() {

    }
}
