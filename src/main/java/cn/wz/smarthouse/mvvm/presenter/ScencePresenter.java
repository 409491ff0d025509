/*
 * Drives the scene screens against the current gateway's HTTP API. It lists, opens, adds, edits,
 * triggers and deletes scenes, removes a device from a scene, and uploads a background image. Each
 * request is built from a service for MyApplication.mCurGateway, the stored user's id and API key,
 * and the id of the first gateway in MyApplication.mMGatewayRes. It runs on the IO scheduler,
 * delivers on the main thread and is registered through addDisposable. A response succeeds only
 * when its code string equals "00000"; otherwise the server message is shown, and transport errors
 * show a fixed failure toast. Results reach the UI through the view model and adapter, RxBus tags
 * 1 and 11, or by starting or finishing activities.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.Intent;
import android.os.Handler;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.api.ApiService;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.common.core.http.ServiceFactory;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.model.ScenceAdapter;
import cn.wz.smarthouse.model.UploadImg;
import cn.wz.smarthouse.model.UploadImgRes;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.scence.MAddScence;
import cn.wz.smarthouse.model.scence.MAddScenceRes;
import cn.wz.smarthouse.model.scence.MDeviceToScenceDel;
import cn.wz.smarthouse.model.scence.MDeviceToScenceDelRes;
import cn.wz.smarthouse.model.scence.MEditScence;
import cn.wz.smarthouse.model.scence.MEditScenceRes;
import cn.wz.smarthouse.model.scence.MScenceActive;
import cn.wz.smarthouse.model.scence.MScenceActiveRes;
import cn.wz.smarthouse.model.scence.MScenceDel;
import cn.wz.smarthouse.model.scence.MScenceDelRes;
import cn.wz.smarthouse.model.scence.MScenceDetail;
import cn.wz.smarthouse.model.scence.MScenceDetailRes;
import cn.wz.smarthouse.model.scence.MScenceDevices;
import cn.wz.smarthouse.model.scence.MScenceDevicesRes;
import cn.wz.smarthouse.model.scence.MScences;
import cn.wz.smarthouse.model.scence.MScencesRes;
import cn.wz.smarthouse.mvvm.vm.ScenceViewModel;
import cn.wz.smarthouse.ui.activity.scence.ScenceAddActivity;
import cn.wz.smarthouse.ui.activity.set.LinkageDeviceActivity;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ScencePresenter extends BasePresenter<ScenceViewModel> {
    /**
     * Adapter handed in by getScenceList and kept so that delScence can refresh the same list
     * after its reload. It stays null until getScenceList has run, and then only the view model is
     * updated.
     */
    private ScenceAdapter mScenceAdapter;

    public void getScenceList(ScenceAdapter mAdapter) {
        // Stored before the guard below so that a later delScence still refreshes this adapter,
        // even when this call returns early without a request.
        mScenceAdapter = mAdapter;

        // Without a current home, a gateway response, or at least one gateway there is nothing to
        // query, so the list is cleared with null and redrawn. For example, a gateway list of size
        // 0 takes this branch even when a home is selected.
        if (MyApplication.mCurHomeRes==null||MyApplication.mMGatewayRes==null||MyApplication.mMGatewayRes.getA_result()==null||MyApplication.mMGatewayRes.getA_result().size()==0){
            viewModel.setData(null);
            if (mScenceAdapter != null) {
                mScenceAdapter.notifyDataSetChanged();
            }
            return;
        }

        // Both the base address and the request arguments come from shared application state, so
        // they reflect whichever home and gateway are current at the moment of the call.
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // The stored login response supplies user id and API key; its result is dereferenced
        // directly, so a logged-in user must be present.
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        // Arguments are user id, API key, current home id and the first gateway's id. Every
        // request in this class reads only index 0 of the gateway list, so further gateways are
        // never addressed.
        Observable<MScencesRes> observable = service.getScences(new MScences(new MScences.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(),MyApplication.mCurHomeRes.getI_id(),MyApplication.mMGatewayRes.getA_result().get(0).getI_id())));
        // Network work runs on the IO scheduler and every callback below runs on the main thread,
        // which is what lets them touch the adapter, dialogs and toasts directly.
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScencesRes>() {
                    // onStart is left empty here, so no waiting dialog appears while the list
                    // loads, unlike the other requests in this class.
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onNext(MScencesRes mGetDataRes) {
                        // The result code is compared as a string; any value other than "00000"
                        // leaves the current list untouched and only shows the server's message.
                        if (mGetDataRes.getS_code().equals("00000")) {
                            // setData runs before the adapter notification, so the redraw happens
                            // after the new list is in place.
                            viewModel.setData(mGetDataRes.getA_result());
                            if (mScenceAdapter != null) {
                                mScenceAdapter.notifyDataSetChanged();
                            }
                        } else {
                            new MyToast(activity).showinfo(mGetDataRes.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures land here; the view model is not touched, so
                        // the list keeps whatever it showed before.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private MDialog waitDialog;

    /**
     * 获取情景详情
     *
     * @param scenceid
     */
    public void getScenceDetail(String scenceid) {
        // Fetches one scene and opens the add screen with it, so that screen is only reached after
        // a successful detail response.
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        // Requires MyApplication.mMGatewayRes to hold at least one gateway, because its first
        // entry supplies the gateway id without any fallback.
        Observable<MScenceDetailRes> observable = service.scenceDetail(new MScenceDetail(new MScenceDetail.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), scenceid, MyApplication.mMGatewayRes.getA_result().get(0).getI_id())));
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScenceDetailRes>() {
                    @Override
                    protected void onStart() {
                        // The waiting dialog opens when the subscription starts. Both onNext and
                        // onError close it through CreateDialog.dismiss(activity) before showing
                        // anything else.
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MScenceDetailRes d) {
                        CreateDialog.dismiss(activity);
                        if (d.getS_code().equals("00000")) {
                            // The detail is passed as the "SENCE" extra and started with request
                            // code 0, so the calling activity receives the return in its
                            // onActivityResult.
                            Intent intent = new Intent(activity, ScenceAddActivity.class);
                            intent.putExtra("SENCE", d.getA_result());
                            activity.startActivityForResult(intent,0);

                        } else {
                            new MyToast(activity).showinfo(d.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissal comes before the toast on the error path too, so the waiting
                        // dialog does not stay open after a failure.
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * 删除情景下设备
     *
     * @param seceneId
     * @param deviseId
     */
    public void delScenceDevice(final String seceneId, String deviseId) {
        // Two requests are chained: the device is removed first, then the scene's detail is
        // fetched again so that listeners get the updated contents.
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        final MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        Observable<MScenceDetailRes> observable = service.delDeviceToScence(new MDeviceToScenceDel(
                new MDeviceToScenceDel.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), deviseId, MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .flatMap(new Function<MDeviceToScenceDelRes, ObservableSource<MScenceDetailRes>>() {
                    @Override
                    public ObservableSource<MScenceDetailRes> apply(MDeviceToScenceDelRes mDeviceToScenceDelRes) throws Exception {
                        // A non-success delete code becomes an exception, which skips the detail
                        // reload and routes to onError. That path shows the generic failure toast
                        // rather than the server's message.
                        if (!mDeviceToScenceDelRes.getS_code().equals("00000")) {
                            throw new Exception(mDeviceToScenceDelRes.getS_message());
                        }
                        // The reload uses the scene id passed in, while the delete request itself
                        // is addressed only by user, API key, device id and gateway.
                        return service.scenceDetail(new MScenceDetail(new MScenceDetail.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), seceneId, MyApplication.mMGatewayRes.getA_result().get(0).getI_id())));
                    }
                });
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScenceDetailRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(final MScenceDetailRes d) {
                        CreateDialog.dismiss(activity);
                        if (d.getS_code().equals("00000")) {
                            // Subscribers to RxBus tag 1 receive the reloaded scene detail; this
                            // method updates no view of its own apart from the dialog.
                            RxBus.getInstance().post(1, d.getA_result());
                            // The success dialog shows the detail response's message and closes
                            // itself after 1500 ms. The Handler is created in onNext on the main
                            // thread, so its Runnable also runs there. The isShowing check covers
                            // a dialog already closed by then.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, d.getS_message(), false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        } else {
                            new MyToast(activity).showinfo(d.getS_message());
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
     * 场景触发
     *
     * @param seceneId
     */
    public void activeScence(String seceneId) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String gid;
        // With no gateway response or an empty gateway list, the string "0" is sent as the gateway
        // id instead of reading index 0. For example, zero gateways still sends the trigger
        // request with gid "0".
        if (MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gid = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }else {
            gid = "0";
        }
        Observable<MScenceActiveRes> observable = service.scenceActive(new MScenceActive(
                new MScenceActive.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), seceneId, gid)));
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScenceActiveRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MScenceActiveRes d) {
                        CreateDialog.dismiss(activity);
                        // Success and failure both use the same self-closing dialog for 1500 ms,
                        // differing only in icon (ic_success or ic_warm); nothing else on screen
                        // changes.
                        if (d.getS_code().equals("00000")) {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, d.getS_message(), false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, d.getS_message(), false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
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
     * 获取情景相关设备列表
     */
    public void getDeviceList(String seceneId) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String gid;
        // Same gateway fallback as activeScence: "0" when no gateway list is loaded or it is
        // empty.
        if (MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gid = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }else {
            gid = "0";
        }
        Observable<MScenceDevicesRes> observable = service.scenceDevices(
                new MScenceDevices(new MScenceDevices.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), seceneId, gid )));
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScenceDevicesRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(MScenceDevicesRes d) {
                        CreateDialog.dismiss(activity);
                        // Only a non-success code produces visible output; a successful response
                        // just closes the waiting dialog.
                        if (!d.getS_code().equals("00000")) {
                            new MyToast(activity).showinfo(d.getS_message());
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
     * 添加情景
     *
     * @param scencename
     * @param imgPath
     * @param imgBase64
     */
    public void addScence(final String scencename, final String imgPath, String imgBase64, final boolean linkDevice) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        // Name, image path and base64 image are forwarded together with the first gateway's id,
        // which must exist since it is read without a fallback.
        Observable<MAddScenceRes> observable = service.addScence(new MAddScence(
                new MAddScence.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), scencename, imgPath, imgBase64,MyApplication.mMGatewayRes.getA_result().get(0).getI_id())));
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddScenceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(final MAddScenceRes d) {
                        CreateDialog.dismiss(activity);
                        if (d.getS_code().equals("00000")) {
                            // linkDevice decides the next step: go straight on to choosing devices
                            // for the new scene, or return to the caller.
                            if (linkDevice) {
                                Intent intent = new Intent(activity, LinkageDeviceActivity.class);
                                // The new scene's id comes from getI_last_id of the first result
                                // entry, so the response must contain at least one element.
                                // DEVICE_TYPE 1 is passed to LinkageDeviceActivity as is.
                                intent.putExtra("senceid", d.getA_result().get(0).getI_last_id());
                                intent.putExtra("DEVICE_TYPE", 1);
                                activity.startActivityForResult(intent,0);
                            } else {
                                // Result code 0 plus finish hands control back to the activity
                                // that opened this screen.
                                activity.setResult(0);
                                activity.finish();
                            }
                        } else {
                            // On failure the user stays on the form; the warning dialog with the
                            // server's message closes itself after 1500 ms.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, d.getS_message(), false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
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
     * 编辑情景
     *
     * @param scenceId
     * @param imgPath
     * @param imgBase64
     */
    public void editScence(String scenceId, String imgPath, String imgBase64) {
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();

        // Built like addScence, but it sends the scene id where addScence sends the name.
        Observable<MEditScenceRes> observable = service.editScence(new MEditScence(
                new MEditScence.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), scenceId, imgPath, imgBase64,MyApplication.mMGatewayRes.getA_result().get(0).getI_id())));
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MEditScenceRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(final MEditScenceRes d) {
                        CreateDialog.dismiss(activity);
                        if (d.getS_code().equals("00000")) {
                            // On success the screen stays open for the 1500 ms the dialog is
                            // visible, so the message is readable before the activity closes.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, d.getS_message(), false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                    // setResult and finish run inside the delayed Runnable, after
                                    // the dialog is cancelled. A failed edit never reaches this,
                                    // so the form stays open for another attempt.
                                    activity.setResult(0);
                                    activity.finish();
                                }
                            }, 1500);
                        } else {
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, d.getS_message(), false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (md != null && md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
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
     * Result dialog of delScence. The flatMap step opens it and onNext or onError of the list
     * reload closes it, so it stays visible for as long as the reload takes.
     */
    private MDialog md;
    /**
     * 删除情景
     *
     * @param i_scene_id
     */
    public void delScence(final String i_scene_id) {
        // Deletes a scene and then reloads the whole scene list for the current home, chaining
        // both requests with flatMap.
        final ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        final MLoginRes mr = PreferenceManager.getInstance().getCurrentUserInfo();
        String gid;
        // Same "0" gateway-id fallback as activeScence. The value is reused by the reload request
        // inside apply, so both requests target the same gateway.
        if (MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gid = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }else {
            gid = "0";
        }
        Observable<MScencesRes> observable = service.delScence(new MScenceDel(
                new MScenceDel.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(), i_scene_id, gid)))
                .flatMap(new Function<MScenceDelRes, ObservableSource<MScencesRes>>() {
                    @Override
                    public ObservableSource<MScencesRes> apply(final MScenceDelRes response) throws Exception {
                        // apply runs on the IO thread, so the dialog work is posted to the UI
                        // thread. The posting happens before the reload request is even created.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This closes the waiting dialog opened in onStart, which is why
                                // onNext below does not dismiss it.
                                CreateDialog.dismiss(activity);
                                if (response.getS_code().equals("00000")) {
                                    // md is replaced on every call. The dialog's icon reflects the
                                    // delete outcome while the reload is still pending.
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, response.getS_message(), false);
                                } else {
                                    md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, response.getS_message(), false);
                                }
                            }
                        });
                        // The current home must be set, because its id is read here without a
                        // check, unlike the guard in getScenceList.
                        return service.getScences(new MScences(new MScences.AArgBean(mr.getA_result().getI_user_id(), mr.getA_result().getS_api_key(),MyApplication.mCurHomeRes.getI_id(),gid)));
                    }
                });
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScencesRes>() {
                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(final MScencesRes d) {
                        if (md!=null&&md.isShowing()){
                            md.cancel();
                        }
                        // A non-success reload code is ignored without a message, and the list
                        // keeps its previous contents.
                        if (d.getS_code().equals("00000")) {
                            // Refreshes the adapter stored by getScenceList; if that method was
                            // never called on this presenter, only the view model changes.
                            viewModel.setData(d.getA_result());
                            if (mScenceAdapter != null) {
                                mScenceAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also covers a failed delete or reload. The waiting dialog may already be
                        // closed by then; the result dialog in md is closed as well.
                        CreateDialog.dismiss(activity);
                        if (md!=null&&md.isShowing()){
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
     * 更新情景背景
     *
     * @param imageBase64
     */
    public void updateBg(String imageBase64) {
        // Uploads a base64 image for the gateway, with the same "0" fallback for its id. No scene
        // id is sent, so the image is tied to user and gateway only.
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        String gid;
        if (MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gid = MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }else {
            gid = "0";
        }
        Observable<UploadImgRes> observable = service.uploadImg(new UploadImg(
                new UploadImg.AArgBean(PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getI_user_id(), PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_api_key(), gid, imageBase64)));
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UploadImgRes>() {
                    @Override
                    protected void onStart() {
                        // As in the other requests, the waiting dialog from onStart is closed in
                        // both onNext and onError before any message appears.
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }

                    @Override
                    public void onNext(UploadImgRes d) {
                        CreateDialog.dismiss(activity);
                        if (d.getS_code().equals("00000")) {
                            // Only the returned image URL is posted, on RxBus tag 11; this
                            // presenter changes no view directly, so subscribers to that tag must
                            // apply it.
                            RxBus.getInstance().post(11, d.getA_result().getS_img_url());
                        } else {
                            new MyToast(activity).showinfo(d.getS_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateDialog.dismiss(activity);
                        // Transport failures show the fixed failure toast and post nothing on
                        // RxBus, so subscribers keep their previous background.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onCreatePresenter() {
    }
}
