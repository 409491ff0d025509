/*
 * Sends the "me" screen's requests to the backend and applies their results: logout, the message
 * list, the home list, adding, editing and deleting a home, feedback, a version check and an
 * avatar change. Each request method builds an ApiService for MyApplication.mCurGateway and takes
 * the user id and api key from the login result stored in PreferenceManager. It then runs the call
 * on the io scheduler, handles the result on the Android main thread, and registers the
 * subscription through addDisposable. An s_code of "00000" counts as success; any other code shows
 * the server's s_message in a toast, and a transport error shows a fixed failure toast. State is
 * shared through static MyApplication fields (current gateway, gateway list, home list, caches),
 * the stored login info, and the three dialog fields of this presenter.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.api.ApiService;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.common.core.http.ServiceFactory;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.model.UpdateUserInfo;
import cn.wz.smarthouse.model.UpdateUserInfoRes;
import cn.wz.smarthouse.model.UploadImg;
import cn.wz.smarthouse.model.UploadImgRes;
import cn.wz.smarthouse.model.home.MAddHome;
import cn.wz.smarthouse.model.home.MAddHomeRes;
import cn.wz.smarthouse.model.home.MEditHome;
import cn.wz.smarthouse.model.home.MEditHomeRes;
import cn.wz.smarthouse.model.home.MHome;
import cn.wz.smarthouse.model.home.MHomeDel;
import cn.wz.smarthouse.model.home.MHomeDelRes;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.me.MLogout;
import cn.wz.smarthouse.model.me.MLogoutRes;
import cn.wz.smarthouse.model.me.MMsg;
import cn.wz.smarthouse.model.me.MMsgRes;
import cn.wz.smarthouse.model.me.MSuggest;
import cn.wz.smarthouse.model.me.MSuggestRes;
import cn.wz.smarthouse.model.me.MUpdate;
import cn.wz.smarthouse.model.me.MUpdateRes;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;
import cn.wz.smarthouse.ui.activity.enter.LoginActivity;
import cn.wz.smarthouse.ui.activity.me.AddHomeActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MePresenter extends BasePresenter<MeViewModel> {

    /**
     * Holds the dialog that update() creates in its onStart. The same subscription's onNext later
     * changes its icon and text or cancels it, and its onError cancels it.
     */
    private MDialog md;
    /**
     * Holds the version alert created in update(). Both button listeners close it by reading this
     * field, so it must be assigned before either button can be pressed.
     */
    private MDialog mUpdate;
    /**
     * Receives the waiting dialog that each request's onStart creates. The handlers close the
     * dialog through CreateDialog.dismiss(activity), not through this field.
     */
    private MDialog waitDialog;

    /**
     * Registers this presenter as the item event handler of both the message adapter and the home
     * adapter of the view model. viewModel must already be set when this runs, or these calls
     * fail.
     */
    @Override
    public void onCreatePresenter() {
        viewModel.msginnerAdapter.setItemEventHandler(this);
        viewModel.innerAdapter.setItemEventHandler(this);
    }


    /**
     * Logs the stored user out. A success code wipes the session state, sends requests back to the
     * cloud host, opens LoginActivity and finishes this screen. Any other code only shows the
     * server message and keeps all state, so the user stays logged in.
     */
    public void logout() {


        // The service is built on every call from the gateway current at that moment, so a gateway
        // switch made elsewhere takes effect on the next request.
        ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // Dereferenced without a check: a login result must already be stored, or building the
        // request throws before any subscription starts.
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(customerService.logout(new MLogout(new MLogout.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MLogoutRes>() {

                    @Override
                    protected void onStart() {
                        // onStart runs when subscribeWith is called, before the request is sent,
                        // so the waiting dialog is already up while the io thread works.
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MLogoutRes mLoginR) {
                        // The dialog is dismissed before the code is checked, so it closes on both
                        // success and failure responses.
                        CreateDialog.dismiss(activity);
                        // "00000" is the success code every handler in this class compares s_code
                        // against with equals.
                        if (mLoginR.getS_code().equals("00000")) {
                            new MyToast(activity).showinfo(mLoginR.getS_message());
                            //登出
                            MyApplication.mMHomeRes = null;
                            // Together with the line above, this drops the cached home response,
                            // current home, room list, MyApplication.ca and gateway list, so the
                            // next session does not see this user's data.
                            MyApplication.mCurHomeRes = null;
                            MyApplication.mMRoomRes.clear();
                            MyApplication.ca.clear();
                            MyApplication.mMGatewayRes = null;
                            // Resetting the gateway to CLOUD_HOST makes every later
                            // ServiceFactory.initService(MyApplication.mCurGateway, …) call target
                            // the cloud host again.
                            MyApplication.mCurGateway=MyApplication.CLOUD_HOST;
                            MyApplication.mInfraredDevices.clear();
                            // Clears the stored preferences, which include the current user info
                            // that the other methods read.
                            PreferenceManager.getInstance().clearAllCacheMessgae();//清除缓存
                            Intent intent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intent);
                            // Finishing after startActivity removes this screen from the back
                            // stack, so Back from the login screen does not return to a logged-out
                            // page.
                            activity.finish();
                        } else {
                            new MyToast(activity).showinfo(mLoginR.getS_message());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing error, only the dialog and a toast change; no
                        // session state is touched.
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }


                }));
    }


    /**
     * Requests the message list for the user and a gateway id. On success, hands the result list
     * to viewModel.setMsgList; nothing is cached in MyApplication.
     */
    public void getMsg() {
        ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        // The gateway id defaults to "0" when no gateway list has been loaded or the list is
        // empty. Otherwise the first entry's id is used; for example, a list [A, B] sends A's id.
        // The same rule is repeated in the other gateway-aware methods.
        String gatewayId="0";
        if(MyApplication.mMGatewayRes != null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gatewayId=MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }
        addDisposable(customerService.getMsg(new MMsg(new MMsg.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key(),gatewayId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MMsgRes>() {

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MMsgRes mMsgR) {
                        CreateDialog.dismiss(activity);
                        if (mMsgR.getS_code().equals("00000")) {
                            viewModel.setMsgList(mMsgR.getA_result());
                        } else {
                            new MyToast(activity).showinfo(mMsgR.getS_message());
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
     * Loads the user's homes. On success, fills the view model and also keeps the whole response
     * in MyApplication.mMHomeRes, the field that logout sets back to null.
     */
    public void getHomeList() {
        ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        String gatewayId="0";
        if(MyApplication.mMGatewayRes != null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gatewayId=MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }
        addDisposable(customerService.getHomeList(new MHome(new MHome.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key(),gatewayId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MHomeRes>() {

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MHomeRes mHomeRes) {
                        CreateDialog.dismiss(activity);
                        if (mHomeRes.getS_code().equals("00000")) {
                            viewModel.setHomeList(mHomeRes.getA_result());
                            // The cache is written only after the view model update and only on
                            // success, so a failed call leaves the previous cached list in place.
                            MyApplication.mMHomeRes = mHomeRes;

                        } else {
                            new MyToast(activity).showinfo(mHomeRes.getS_message());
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
     * Creates a home named homeName, sending an empty string in the slot after the name together
     * with the resolved gateway id. On success, shows the server message in a feedback dialog,
     * then closes the dialog and finishes the activity 1500 ms later.
     */
    public void addHome(final  String homeName) {
        ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        String gatewayId="0";
        if(MyApplication.mMGatewayRes != null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gatewayId=MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }
        addDisposable(customerService.addHome(new MAddHome(new MAddHome.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key(), homeName, "",gatewayId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddHomeRes>() {

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MAddHomeRes mAddHomeR) {
                        CreateDialog.dismiss(activity);
                        if (mAddHomeR.getS_code().equals("00000")) {
                            // A local final md shadows the field, so this dialog is separate from
                            // the one update() uses, and the delayed runnable can capture it.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_feedback, mAddHomeR.getS_message(), false);
                            // A Handler made without a Looper binds to the current thread's
                            // looper. onNext runs on the main thread because of observeOn, so the
                            // delayed runnable also runs there.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog may already be gone when the 1500 ms elapse, so
                                    // it is cancelled only if it is still showing. The activity is
                                    // finished either way.
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                    activity.finish();
                                }
                            }, 1500);
                        } else {
                            new MyToast(activity).showinfo(mAddHomeR.getS_message());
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
     * Renames the home homeId to homeName. It sends the same empty-string slot and gateway id as
     * addHome, and closes the screen the same way after a success dialog.
     */
    public void editHome(final  String homeId,final  String homeName) {
        ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        String gatewayId="0";
        if(MyApplication.mMGatewayRes != null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gatewayId=MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }
        addDisposable(customerService.editHome(new MEditHome(new MEditHome.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key(), homeId,homeName, "",gatewayId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MEditHomeRes>() {

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MEditHomeRes mEditHomeR) {
                        CreateDialog.dismiss(activity);
                        if (mEditHomeR.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_feedback, mEditHomeR.getS_message(), false);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                    activity.finish();
                                }
                            }, 1500);
                        } else {
                            new MyToast(activity).showinfo(mEditHomeR.getS_message());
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
     * Deletes the home homeId for the current user and gateway. On success, shows the server
     * message and finishes the activity after 1500 ms; on failure, the screen stays open.
     */
    public void delHome(String homeId) {
        ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        String gatewayId="0";
        if(MyApplication.mMGatewayRes != null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gatewayId=MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }
        addDisposable(customerService.homeDel(new MHomeDel(new MHomeDel.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key(), homeId,gatewayId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MHomeDelRes>() {

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MHomeDelRes mHomeDelR) {
                        CreateDialog.dismiss(activity);
                        if (mHomeDelR.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_feedback, mHomeDelR.getS_message(), false);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                    activity.finish();
                                }
                            }, 1500);
                        } else {
                            new MyToast(activity).showinfo(mHomeDelR.getS_message());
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
     * Sends the feedback text in content. This request carries no gateway id. On success, the
     * dialog shows a fixed thank-you text instead of the server message, then closes the screen
     * after 1500 ms.
     */
    public void suggest(String content) {
        ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        addDisposable(customerService.suggest(new MSuggest(new MSuggest.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key(), content)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MSuggestRes>() {

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MSuggestRes mSuggestR) {
                        CreateDialog.dismiss(activity);
                        if (mSuggestR.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_feedback, "感谢您的反馈", false);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                    activity.finish();
                                }
                            }, 1500);

                        } else {
                            new MyToast(activity).showinfo(mSuggestR.getS_message());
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
     * Checks for a newer app version. onStart shows a "checking" dialog kept in the md field.
     * onNext compares the installed versionName with the server's s_version. An equal string turns
     * that dialog into a success notice; any other string replaces it with an alert offering the
     * server version.
     */
    public void update() {
        ApiService customerService =ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // The stored login is read twice here, once for the user id and once for the api key; both
        // reads must see a logged-in user.
        addDisposable(customerService.update(new MUpdate(new MUpdate.AArgBean(PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getI_user_id(),
                PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_api_key())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MUpdateRes>() {

                    @Override
                    protected void onStart() {
                        // Unlike the other requests, this one uses a rolling-icon dialog held in
                        // the field, because onNext reuses the same dialog instead of opening a
                        // new one.
                        md = CreateDialog.mutiDialog(activity, R.mipmap.ic_roll, "检查中...", true);
                    }

                    @Override
                    public void onNext(MUpdateRes mUpdateR) {
                        CreateDialog.dismiss(activity);
                        if (mUpdateR.getS_code().equals("00000")) {
                            String versionName = null;
                            try {
                                // The installed version name comes from PackageManager for this
                                // app's own package, with flags 0.
                                versionName = activity.getPackageManager().getPackageInfo(
                                        activity.getPackageName(), 0).versionName;
                            } catch (Exception e) {
                            }

                            // The comparison is exact string equality, not ordering. For example,
                            // "1.2" against "1.2" gives the up-to-date path, while "1.2" against
                            // "1.3", or against "1.1", both lead to the update alert.
                            if (versionName.equals(mUpdateR.getA_result().getS_version())) {
                                // The same dialog object switches to the success icon and text,
                                // then closes itself after 1500 ms. The activity is not finished
                                // here.
                                md.setRes(R.mipmap.ic_success, "当前为最新版本");
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (md != null && md.isShowing()) {
                                            md.cancel();
                                        }
                                    }
                                }, 1500);
                            } else {
                                // The checking dialog is cancelled first so that the alert below
                                // is the only dialog on screen.
                                md.cancel();
                                // The title appends the server version after "V"; for example,
                                // s_version "1.3" gives a title ending in "V1.3?". The two strings
                                // after it are the cancel and confirm button labels.
                                mUpdate = CreateDialog.alertDialog(activity, "更新版本V" + mUpdateR.getA_result().getS_version() + "?",
                                        "取消", "立即更新", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mUpdate.cancel();
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mUpdate.cancel();
                                            }
                                        });
                            }

                        } else {
                            new MyToast(activity).showinfo(mUpdateR.getS_message());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error path closes md directly, since that is the dialog this
                        // subscription opened. It skips the CreateDialog.dismiss call that the
                        // other handlers use.
                        if (md != null && md.isShowing()) {
                            md.cancel();
                        }
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }


                }));

    }

    /**
     * Changes the avatar in two chained requests. It first uploads the image at imagePath, then
     * updates the user info with the returned image url. The upload's success also shows the new
     * image in head and saves the url into the stored login. Only the second response drives the
     * final dialog or toast.
     */
    public void updateUserInfo(final String imagePath, final SimpleDraweeView head) {
        final ApiService customerService = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mLoginR = PreferenceManager.getInstance().getCurrentUserInfo();
        String gatewayId="0";
        if(MyApplication.mMGatewayRes != null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gatewayId=MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }
        addDisposable(customerService.uploadImg(new UploadImg(new UploadImg.AArgBean(mLoginR.getA_result().getI_user_id(), mLoginR.getA_result().getS_api_key(),gatewayId,imagePath)))
                .flatMap(new Function<UploadImgRes, ObservableSource<UpdateUserInfoRes>>() {

                    @Override
                    public ObservableSource<UpdateUserInfoRes> apply(final UploadImgRes uploadImgR) throws Exception {

                        // A non-success upload code is turned into an exception. This ends the
                        // chain in onError, which shows the fixed failure toast; the server
                        // message carried by the exception is not displayed.
                        if (!uploadImgR.getS_code().equals("00000")) {
                            throw new Exception(uploadImgR.getS_message());
                        }

                        // apply runs on the io thread, because flatMap sits before
                        // observeOn(mainThread). The view and the stored info are therefore
                        // updated in a runnable posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server returns a path starting with "/" that is appended to
                                // a fixed host prefix.
                                head.setImageURI("http://" + MyApplication.CLOUD_HOST + uploadImgR.getA_result().getS_img_url());
                                // A read-modify-write of the stored login: only s_img_url changes,
                                // and all other fields of the saved user info are written back as
                                // they were.
                                MLoginRes mLoginR= PreferenceManager.getInstance().getCurrentUserInfo();
                                mLoginR.getA_result().setS_img_url(uploadImgR.getA_result().getS_img_url());
                                PreferenceManager.getInstance().setCurrentUserInfo(mLoginR);
                            }
                        });

                        // The image url is taken from the upload result, not from the stored info.
                        // The UI-thread runnable that saves it may not have run yet when this line
                        // executes, but the user id, api key and user name read here do not depend
                        // on it.
                        return customerService.updateUserInfo(new UpdateUserInfo(new UpdateUserInfo.AArgBean(PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getI_user_id(),
                                PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_api_key(),
                                uploadImgR.getA_result().getS_img_url(),
                                PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_user_name())));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UpdateUserInfoRes>() {

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(UpdateUserInfoRes updateUserInfoR) {


                        // The waiting dialog is closed first, so it disappears whether or not the
                        // update succeeded.
                        CreateDialog.dismiss(activity);

                        // On success, only a confirmation dialog appears, and it closes itself
                        // after 1500 ms. Unlike the home and feedback methods, the activity is
                        // left open.
                        if (updateUserInfoR.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_feedback, "更新头像成功", false);

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        } else {
                            new MyToast(activity).showinfo(updateUserInfoR.getS_message());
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
     * Handles a tap on a home row. A relation type of "2" shows a message that such a home cannot
     * be edited and stops there. Any other value opens AddHomeActivity with the row's bean as the
     * "HOME" extra.
     */
    public void onClickHomeItem(BGABindingViewHolder holder, MHomeRes.AResultBean itemData) {
        if(itemData.getI_relation_type().equals("2")){
            new MyToast(activity).showinfo("被授权的家无法编辑");
            return;
        }
        Intent intent =new Intent(activity, AddHomeActivity.class);
        // putExtra compiles for this bean only if it is Serializable or Parcelable, so the whole
        // row object travels in the Intent.
        intent.putExtra("HOME",itemData);
        activity.startActivity(intent);
    }

    public void onClickMsg(BGABindingViewHolder holder, MMsgRes.AResultBean itemData) {
    }
}
