/*
 * Drives the screens that set up device linkages: it creates, edits and deletes linkages, adds
 * devices to or removes them from linkages and scenes, and keeps a weekday picker in step. Each
 * request method reads the logged-in user's id and API key from PreferenceManager, builds a
 * request body, runs the call on the IO scheduler, handles the reply on the main thread and passes
 * the subscription to addDisposable. Requests that change data also put the id of the first
 * gateway in MyApplication.mMGatewayRes into the body, and two-step operations chain a second call
 * with flatMap. Where a first step checks its code, any code other than "00000" becomes an
 * exception, so the chain ends in onError with a fixed toast. Every request that changes data
 * opens a waiting dialog in onStart and dismisses it on reply or error. It then ends in a toast, a
 * dialog that cancels itself after 1500 ms, an activity result, or finishing the activity.
 */
package cn.wz.smarthouse.mvvm.presenter;

import android.content.Intent;
import android.os.Handler;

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
import cn.wz.smarthouse.model.ControlDevice;
import cn.wz.smarthouse.model.ControlDeviceObj;
import cn.wz.smarthouse.model.ControlDeviceRes;
import cn.wz.smarthouse.model.DateModel;
import cn.wz.smarthouse.model.EventDevice;
import cn.wz.smarthouse.model.EventDeviceRes;
import cn.wz.smarthouse.model.me.MLoginRes;
import cn.wz.smarthouse.model.scence.MAddDeviceToScence;
import cn.wz.smarthouse.model.scence.MAddDeviceToScenceRes;
import cn.wz.smarthouse.model.scence.MDeviceToScenceDel;
import cn.wz.smarthouse.model.scence.MDeviceToScenceDelRes;
import cn.wz.smarthouse.model.scence.MScenceDetail;
import cn.wz.smarthouse.model.scence.MScenceDetailRes;
import cn.wz.smarthouse.model.union.MAddExeUnion;
import cn.wz.smarthouse.model.union.MAddExeUnionRes;
import cn.wz.smarthouse.model.union.MAddTriggerUnion;
import cn.wz.smarthouse.model.union.MAddTriggerUnionRes;
import cn.wz.smarthouse.model.union.MAddUnion;
import cn.wz.smarthouse.model.union.MAddUnionRes;
import cn.wz.smarthouse.model.union.MEditTriggerUnion;
import cn.wz.smarthouse.model.union.MEditTriggerUnionRes;
import cn.wz.smarthouse.model.union.MEditUnion;
import cn.wz.smarthouse.model.union.MEditUnionRes;
import cn.wz.smarthouse.model.union.MExeUnionDel;
import cn.wz.smarthouse.model.union.MExeUnionDelRes;
import cn.wz.smarthouse.model.union.MUnionDel;
import cn.wz.smarthouse.model.union.MUnionDelRes;
import cn.wz.smarthouse.model.union.MUnionDetail;
import cn.wz.smarthouse.model.union.MUnionDetailRes;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;
import cn.wz.smarthouse.ui.activity.set.LinkageDeviceActivity;
import cn.wz.smarthouse.ui.activity.set.LinkageDeviceStatusActivity;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for LinkageViewModel; viewModel, activity, context and addDisposable are not declared
 * here and so come from BasePresenter.
 */
public class LinkagePresenter extends BasePresenter<LinkageViewModel> {
    /**
     * Linkage id returned by the first call in addLinkage; it is written inside the flatMap step
     * and read later in onNext, when the device screen is opened.
     */
    private String id;
    /**
     * Holds the waiting dialog that each request's onStart creates; the reply handlers close it
     * through CreateDialog.dismiss(activity), not through this field.
     */
    private MDialog waitDialog;


    /**
     * Runs when the presenter is created and registers this presenter as the item event handler of
     * the inner date adapter, so item events from that adapter reach this object.
     */
    @Override
    public void onCreatePresenter() {
        viewModel.dateinnerAdapter.setItemEventHandler(this);
    }

    /**
     * 获取日期列表
     */
    public void getDateList() {
        // Builds the picker in a fixed order: "每日" (daily) first, then the seven weekdays from
        // Sunday back to Monday, all unchecked. onClickDate depends on this layout, with index 0
        // as the daily entry and indices 1 to 7 as the days.
        List<DateModel> dateList=new ArrayList<>();
        DateModel date;
        date=new DateModel("每日",false);
        dateList.add(date);
        date=new DateModel("每周日",false);
        dateList.add(date);
        date=new DateModel("每周六",false);
        dateList.add(date);
        date=new DateModel("每周五",false);
        dateList.add(date);
        date=new DateModel("每周四",false);
        dateList.add(date);
        date=new DateModel("每周三",false);
        dateList.add(date);
        date=new DateModel("每周二",false);
        dateList.add(date);
        date=new DateModel("每周一",false);
        dateList.add(date);
        viewModel.setDateList(dateList);
    }

    /**
     * 事件设备列表
     */
    public void getEventDevicesList(String name) {
        // The user info is dereferenced without a check, so this needs a stored login; name is
        // sent as the last argument of the request.
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        // The service is built against MyApplication.mCurGateway on each call, so a gateway change
        // takes effect on the next request.
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        Disposable disposable = service.eventControlDevice(new EventDevice(new EventDevice.AArgBean(userInfo.getA_result().getI_user_id(), userInfo.getA_result().getS_api_key(),
                name)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<EventDeviceRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull EventDeviceRes eventDeviceRes) {
                        // Only the code "00000" updates the event device list; any other code is
                        // dropped without feedback, and the list keeps its earlier contents.
                        if (eventDeviceRes.getS_code().equals("00000")) {
                            viewModel.setEventDevicesList(eventDeviceRes.getA_result());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Network or parsing failures show the fixed text "服务器请求失败" (server
                        // request failed); no dialog is open here, so there is nothing to dismiss.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                    }
                });
        // The subscription is handed to BasePresenter so it is tracked with the presenter's other
        // subscriptions.
        addDisposable(disposable);
    }

    /**
     * 触发设备列表
     */
    public void getTickDevicesList(String name) {
        // Same flow as getEventDevicesList, but it calls selectControlDevice and fills the view
        // model's device list instead of the event device list.
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        Disposable disposable = service.selectControlDevice(new ControlDevice(new ControlDevice.AArgBean(userInfo.getA_result().getI_user_id(), userInfo.getA_result().getS_api_key(),
                name)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ControlDeviceRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ControlDeviceRes controlDeviceRes) {
                        // A reply with a code other than "00000" leaves the device list as it was.
                        if (controlDeviceRes.getS_code().equals("00000")) {
                            viewModel.setDevicesList(controlDeviceRes.getA_result());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                    }
                });
        // Registered like the other subscriptions so BasePresenter can track it.
        addDisposable(disposable);
    }

    /**
     * 添加联动
     */
    public void addLinkage(String name,String remark,String icon,int trigger_type,String trigger_time,ArrayList<String> repeat_weekday,
                           ControlDeviceObj controlDeviceObj,boolean toSetDevice) {
        // Two chained calls: addUnion creates the linkage, then addTriggerUnion attaches its
        // trigger condition to the new id. Only the second reply reaches the observer.
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        // The first body carries name, remark, icon and the first gateway's id; it throws if
        // mMGatewayRes is null or empty.
        Disposable disposable = service.addUnion(new MAddUnion(new MAddUnion.AArgBean(userInfo.getA_result().getI_user_id(), userInfo.getA_result().getS_api_key(),
                name, remark,icon, MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
        .flatMap(new Function<MAddUnionRes, ObservableSource<MAddTriggerUnionRes>>() {
            @Override
            public ObservableSource<MAddTriggerUnionRes> apply(MAddUnionRes mAddUnionRes) throws Exception {
                // The new linkage's id is kept in the field before the trigger call, so onNext can
                // pass it on. The first reply's code is not checked; an empty a_result makes
                // get(0) throw, and the chain ends in onError.
                id=mAddUnionRes.getA_result().get(0).getI_last_id();
                MAddTriggerUnion triggerUnion=new MAddTriggerUnion();
                MAddTriggerUnion.AArgBean oad=new MAddTriggerUnion.AArgBean();
                oad.setI_user_id(userInfo.getA_result().getI_user_id());
                oad.setS_api_key(userInfo.getA_result().getS_api_key());
                oad.setI_linkage_id( mAddUnionRes.getA_result().get(0).getI_last_id());
                oad.setI_gateway_id(MyApplication.mMGatewayRes.getA_result().get(0).getI_id());

                MAddTriggerUnion.AArgBean.ATriggerConditionBean a_trigger_condition=new MAddTriggerUnion.AArgBean.ATriggerConditionBean();
                // The trigger type travels as a string, so 1 is sent as "1".
                a_trigger_condition.setI_trigger_type(String.valueOf(trigger_type));
                // Type 1 is a timed trigger: it sends trigger_time and one weekday bean per string
                // in repeat_weekday, in the same order, so a list of two strings yields two beans.
                // Any other type sends the endpoint id and status from controlDeviceObj instead,
                // so that object must be non-null there, while repeat_weekday is read only for
                // type 1.
                if(trigger_type==1){
                    a_trigger_condition.setS_trigger_time(trigger_time);
                    List<MAddTriggerUnion.AArgBean.ATriggerConditionBean.SRepeatWeekdayBean> list=new ArrayList<>();
                    for(String dateBean:repeat_weekday){
                        MAddTriggerUnion.AArgBean.ATriggerConditionBean.SRepeatWeekdayBean repreatbean=new MAddTriggerUnion.AArgBean.ATriggerConditionBean.SRepeatWeekdayBean();
                        repreatbean.setWeekday(dateBean);
                        list.add(repreatbean);
                    }
                    a_trigger_condition.setS_repeat_weekday(list);
                }else{
                    a_trigger_condition.setI_endpoint_id(controlDeviceObj.getI_endpoint_id());
                    a_trigger_condition.setS_endpoint_status(controlDeviceObj.getS_endpoint_status());
                }
                oad.setA_trigger_condition(a_trigger_condition);
                triggerUnion.setA_arg(oad);
                // The Observable returned here replaces the addUnion reply in the stream, so the
                // observer sees only the trigger result.
                return service.addTriggerUnion(triggerUnion);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MAddTriggerUnionRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MAddTriggerUnionRes mAddTriggerUnionRes) {
                        // The waiting dialog is closed before either branch, so it never stays
                        // open after a reply.
                        CreateDialog.dismiss(activity);
                        if(mAddTriggerUnionRes.getS_code().equals("00000")){
                            // With toSetDevice the user goes on to pick devices for the new
                            // linkage, with extras "linkageid" (the saved id) and "DEVICE_TYPE" 0
                            // and request code 0; otherwise the screen simply closes.
                            if(toSetDevice){
                                Intent intent=new Intent(activity,LinkageDeviceActivity.class);
                                intent.putExtra("linkageid",id);
                                intent.putExtra("DEVICE_TYPE",0);
                                activity.startActivityForResult(intent,0);
                            }else{
                                activity.finish();
                            }

                        }else{
                            // On a non-"00000" trigger code a warning dialog shows the server
                            // message, and a Handler on the main looper cancels it after 1500 ms.
                            // The activity stays open so the user can retry.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm,mAddTriggerUnionRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        CreateDialog.dismiss(activity);
                        // Any error from either call, including exceptions thrown in the flatMap
                        // step, lands here.
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        // onStart runs when subscribeWith is called, on the calling thread and
                        // before the request is sent, so the waiting dialog appears at once.
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }
                });
        addDisposable(disposable);
    }


    /**
     * 编辑联动
     */
    public void editLinkage(String i_linkage_id,String name,String remark,int trigger_type,String trigger_time,ArrayList<String> repeat_weekday,
                            ControlDeviceObj controlDeviceObj) {
        // Same two-step pattern as addLinkage, but it updates an existing linkage with the given
        // i_linkage_id, and no icon is sent.
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        MEditUnion editUnion=new MEditUnion(new MEditUnion.AArgBean(userInfo.getA_result().getI_user_id(), userInfo.getA_result().getS_api_key(),
                i_linkage_id,name, remark,MyApplication.mMGatewayRes.getA_result().get(0).getI_id()));
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        Disposable disposable =service.editUnion(editUnion)
                .flatMap(new Function<MEditUnionRes, ObservableSource<MEditTriggerUnionRes>>() {
            @Override
            public ObservableSource<MEditTriggerUnionRes> apply(MEditUnionRes mEditUnionRes) throws Exception {
                // A failed edit throws, so the trigger update is skipped; onError then shows the
                // fixed toast, not the server's s_message.
                if(!"00000".equals(mEditUnionRes.getS_code())){
                    throw new Exception(mEditUnionRes.getS_message());
                }
                MEditTriggerUnion triggerUnion=new MEditTriggerUnion();
                MEditTriggerUnion.AArgBean oad=new MEditTriggerUnion.AArgBean();
                oad.setI_user_id(userInfo.getA_result().getI_user_id());
                oad.setS_api_key(userInfo.getA_result().getS_api_key());
                oad.setI_gateway_id(MyApplication.mMGatewayRes.getA_result().get(0).getI_id());
                // The trigger update targets the id passed by the caller, not the id field.
                oad.setI_linkage_id(i_linkage_id);
                MEditTriggerUnion.AArgBean.ATriggerConditionBean a_trigger_condition=new MEditTriggerUnion.AArgBean.ATriggerConditionBean();
                a_trigger_condition.setI_trigger_type(String.valueOf(trigger_type));
                // Builds the trigger condition with the same rules as addLinkage: time and
                // weekdays for type 1, endpoint id and status otherwise.
                if(trigger_type==1){
                    a_trigger_condition.setS_trigger_time(trigger_time);
                    List<MEditTriggerUnion.AArgBean.ATriggerConditionBean.SRepeatWeekdayBean> list=new ArrayList<>();
                    for(String dateBean:repeat_weekday){
                        MEditTriggerUnion.AArgBean.ATriggerConditionBean.SRepeatWeekdayBean repreatbean=new MEditTriggerUnion.AArgBean.ATriggerConditionBean.SRepeatWeekdayBean();
                        repreatbean.setWeekday(dateBean);
                        list.add(repreatbean);
                    }
                    a_trigger_condition.setS_repeat_weekday(list);
                }else{
                    a_trigger_condition.setI_endpoint_id(controlDeviceObj.getI_endpoint_id());
                    a_trigger_condition.setS_endpoint_status(controlDeviceObj.getS_endpoint_status());
                }
                oad.setA_trigger_condition(a_trigger_condition);
                triggerUnion.setA_arg(oad);
                return service.editTriggerUnion(triggerUnion);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MEditTriggerUnionRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MEditTriggerUnionRes mEditTriggerUnionRes) {
                        CreateDialog.dismiss(activity);
                        // On failure the warning dialog cancels itself after 1500 ms and the edit
                        // screen stays open.
                        if(!mEditTriggerUnionRes.getS_code().equals("00000")){
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, mEditTriggerUnionRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        }else{
                            // On success the success dialog stays for 1500 ms; then the same
                            // Runnable cancels it and finishes the activity, so the screen closes
                            // only after the delay.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, mEditTriggerUnionRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                    activity.finish();
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 删除联动
     */
    public void delLinkage(final String linkageId) {
        // A single call that deletes the linkage with the given id on the first gateway, with no
        // follow-up request.
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        Disposable disposable =service.unionDel(new MUnionDel(new MUnionDel.AArgBean(userInfo.getA_result().getI_user_id(), userInfo.getA_result().getS_api_key(),
                MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                linkageId))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MUnionDelRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MUnionDelRes mEditUnionRes) {
                        CreateDialog.dismiss(activity);
                        // Failure shows a warning dialog for 1500 ms and leaves the screen open.
                        if(!mEditUnionRes.getS_code().equals("00000")){
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, mEditUnionRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        }else{
                            // Success shows the server message with a success icon, then closes
                            // the screen after 1500 ms.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, mEditUnionRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                    activity.finish();
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }
                });
        addDisposable(disposable);
    }


    /**
     * 从场景删除设备
     */
    public void delScenceDevice(String idd){
        // Removes the device entry idd from a scene on the first gateway. Unlike the linkage
        // calls, failure here reports the server message as a toast.
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        Disposable disposable=service.delDeviceToScence(new MDeviceToScenceDel(new MDeviceToScenceDel.AArgBean(userInfo.getA_result().getI_user_id(),userInfo.getA_result().getS_api_key(),
                idd,MyApplication.mMGatewayRes.getA_result().get(0).getI_id())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MDeviceToScenceDelRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MDeviceToScenceDelRes mDeviceToScenceDelRes) {
                        CreateDialog.dismiss(activity);
                        // Success shows a dialog for 1500 ms, then finishes the activity in the
                        // same delayed Runnable.
                        if(mDeviceToScenceDelRes.getS_code().equals("00000")){
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, mDeviceToScenceDelRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                    activity.finish();

                                }
                            }, 1500);
                        }else{
                            // The server's message is shown as a toast and the screen stays open.
                            new MyToast(activity).showinfo(mDeviceToScenceDelRes.getS_message());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }
                });
        addDisposable(disposable);
    }


    /**
     * 添加设备到场景
     */
    public void addSceneDevice(String i_scene_id,String i_endpoint_id,String i_endpoint_operation){
        // The request body is built with setters instead of constructors; it pairs the scene and
        // gateway with one execute device and its operation.
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        MAddDeviceToScence deviceToScence=new MAddDeviceToScence();
        MAddDeviceToScence.AArgBean arg=new MAddDeviceToScence.AArgBean();
        arg.setI_scene_id(i_scene_id);
        arg.setI_user_id(userInfo.getA_result().getI_user_id());
        arg.setS_api_key(userInfo.getA_result().getS_api_key());
        arg.setI_gateway_id(MyApplication.mMGatewayRes.getA_result().get(0).getI_id());
        MAddDeviceToScence.AArgBean.ASceneExecuteDeviceBean sed=new MAddDeviceToScence.AArgBean.ASceneExecuteDeviceBean();
        sed.setI_endpoint_id(i_endpoint_id);
        // The operation string is passed through as given; no check or conversion is done here.
        sed.setS_endpoint_operation(i_endpoint_operation);
        arg.setA_scene_execute_device(sed);
        deviceToScence.setA_arg(arg);
        // After the device is added, the scene detail is fetched again so the caller receives the
        // full updated scene. A failed add ends in onError.
        Disposable disposable=service.addDeviceToScence(deviceToScence).flatMap(new Function<MAddDeviceToScenceRes, ObservableSource<MScenceDetailRes>>() {
            @Override
            public ObservableSource<MScenceDetailRes> apply(MAddDeviceToScenceRes mAddDeviceToScenceRes) throws Exception {
                if(!"00000".equals(mAddDeviceToScenceRes.getS_code())){
                    throw new Exception(mAddDeviceToScenceRes.getS_message());
                }
                // The reload uses the same scene id, so the reply is the scene that was just
                // changed.
                return service.scenceDetail(new MScenceDetail(new MScenceDetail.AArgBean(userInfo.getA_result().getI_user_id(),userInfo.getA_result().getS_api_key(),
                        i_scene_id,MyApplication.mMGatewayRes.getA_result().get(0).getI_id())));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MScenceDetailRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MScenceDetailRes mScenceDetailRes) {
                        CreateDialog.dismiss(activity);
                        // On success the full scene detail goes back to the opener as the extra
                        // "data" with result code 0, and this screen closes at once, without a
                        // dialog.
                        if(mScenceDetailRes.getS_code().equals("00000")){
                            Intent intent=new Intent();
                            intent.putExtra("data",mScenceDetailRes.getA_result());
                            activity.setResult(0,intent);
                            activity.finish();
                        }else{
                            // If the reload fails the device may already be added; only a warning
                            // dialog for 1500 ms is shown and the screen stays open.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, mScenceDetailRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }
                });
        addDisposable(disposable);
    }


    /**
     * 添加设备到联动
     */
    public void addLinkagesDevice(String id,String i_endpoint_id,String i_endpoint_operation){
        // gwId falls back to "0" when no gateway list is loaded or it is empty; this value goes
        // only into the add request body.
        String gwId="0";
        if(MyApplication.mMGatewayRes!=null&&MyApplication.mMGatewayRes.getA_result().size()>0){
            gwId=MyApplication.mMGatewayRes.getA_result().get(0).getI_id();
        }
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        MAddExeUnion addExeUnion=new MAddExeUnion();
        MAddExeUnion.AArgBean arg=new MAddExeUnion.AArgBean();
        arg.setI_gateway_id(gwId);
        arg.setI_linkage_id(id);
        arg.setI_user_id(userInfo.getA_result().getI_user_id());
        arg.setS_api_key(userInfo.getA_result().getS_api_key());
        MAddExeUnion.AArgBean.AExecuteDeviceBean sed=new MAddExeUnion.AArgBean.AExecuteDeviceBean();
        sed.setI_endpoint_id(i_endpoint_id);
        sed.setS_endpoint_operation(i_endpoint_operation);
        arg.setA_execute_device(sed);
        addExeUnion.setA_arg(arg);
        // After the device is added, the linkage detail for the same id is fetched; a non-"00000"
        // add code throws and ends in onError.
        Disposable disposable=service.addExeUnion(addExeUnion).flatMap(new Function<MAddExeUnionRes, ObservableSource<MUnionDetailRes>>() {
            @Override
            public ObservableSource<MUnionDetailRes> apply(MAddExeUnionRes mAddExeUnionRes) throws Exception {
                if(!"00000".equals(mAddExeUnionRes.getS_code())){
                    throw new Exception(mAddExeUnionRes.getS_message());
                }
                return service.unionDetail(new MUnionDetail(new MUnionDetail.AArgBean(userInfo.getA_result().getI_user_id(),userInfo.getA_result().getS_api_key(),
                        MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                        id)));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MUnionDetailRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MUnionDetailRes mUnionDetailRes) {
                        CreateDialog.dismiss(activity);
                        // Success returns the updated linkage detail as extra "data" with result
                        // code 0 and closes the screen.
                        if(mUnionDetailRes.getS_code().equals("00000")){
                            Intent intent=new Intent();
                            intent.putExtra("data",mUnionDetailRes.getA_result());
                            activity.setResult(0,intent);
                            activity.finish();
                        }else{
                            // A failed detail reload shows the server message in a warning dialog
                            // that closes after 1500 ms.
                            final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_warm, mUnionDetailRes.getS_message(),false);
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    if(md!=null&&md.isShowing()) {
                                        md.cancel();
                                    }
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 删除联动设备
     */
    public void delLinkageDevice(String id,String idd){
        // Without a loaded, non-empty gateway list it returns at once: no request, no dialog and
        // no message.
        if(MyApplication.mMGatewayRes==null||MyApplication.mMGatewayRes.getA_result().size()<=0){
            return;
        }
        ApiService service = ServiceFactory.initService(MyApplication.mCurGateway, ApiService.class);
        MLoginRes userInfo = PreferenceManager.getInstance().getCurrentUserInfo();
        // idd names the entry to delete, while id is used only to reload the linkage detail
        // afterwards.
        Disposable disposable=service.exeUnionDel(new MExeUnionDel(new MExeUnionDel.AArgBean(userInfo.getA_result().getI_user_id(),userInfo.getA_result().getS_api_key(),
                MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                idd))).flatMap(new Function<MExeUnionDelRes, ObservableSource<MUnionDetailRes>>() {
            @Override
            public ObservableSource<MUnionDetailRes> apply(MExeUnionDelRes mSceneExeDelRes) throws Exception {
                // A failed delete throws, so the detail reload is skipped and the chain ends in
                // onError.
                if(!"00000".equals(mSceneExeDelRes.getS_code())){
                    throw new Exception(mSceneExeDelRes.getS_message());
                }
                return service.unionDetail(new MUnionDetail(new MUnionDetail.AArgBean(userInfo.getA_result().getI_user_id(),userInfo.getA_result().getS_api_key(),
                        MyApplication.mMGatewayRes.getA_result().get(0).getI_id(),
                        id)));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MUnionDetailRes>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MUnionDetailRes mUnionDetailRes) {
                        CreateDialog.dismiss(activity);
                        if(mUnionDetailRes.getS_code().equals("00000")){
                          // The refreshed detail is posted on RxBus under code 4 for any
                          // subscriber of that code; unlike the add methods, this screen stays
                          // open.
                          RxBus.getInstance().post(4,mUnionDetailRes.getA_result());
                          final MDialog md = CreateDialog.mutiDialog(activity, R.mipmap.ic_success, mUnionDetailRes.getS_message(),false);
                          new Handler().postDelayed(new Runnable(){
                              public void run() {
                                  if(md!=null&&md.isShowing()) {
                                      md.cancel();
                                  }
                              }
                          }, 1500);
                        }else{
                            // A failed reload is reported as a toast with the server's message.
                            new MyToast(activity).showinfo(mUnionDetailRes.getS_message());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        CreateDialog.dismiss(activity);
                        new MyToast(activity).showinfo("服务器请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        waitDialog = CreateDialog.waitingDialog(activity);
                    }
                });
        addDisposable(disposable);
    }


    /**
     * 点击日期，切换选中状态
     * @param holder
     * @param date
     */
    public void onClickDate(BGABindingViewHolder holder, DateModel date){
         // The "每日" entry acts as select-all: index 0's current state decides, so if it is checked
         // all eight entries are cleared, otherwise all eight are checked.
         if("每日".equals(date.getDate())){
             if(viewModel.dateinnerAdapter.getData().get(0).isChecked()){
                 for(DateModel innerModel:viewModel.dateinnerAdapter.getData()){
                     innerModel.setChecked(false);
                 }
             }else{
                 for(DateModel innerModel:viewModel.dateinnerAdapter.getData()){
                     innerModel.setChecked(true);
                 }
             }
         }else{
             // Any other tap flips every entry whose date text equals the tapped one; matching is
             // by text, so with the list from getDateList exactly one entry flips.
             for(DateModel innerModel:viewModel.dateinnerAdapter.getData()){
                 if(date.getDate().equals(innerModel.getDate())){
                     if(innerModel.isChecked()){
                         innerModel.setChecked(false);
                     }else{
                         innerModel.setChecked(true);
                     }
                 }
             }
             // 七天全选时同时选中"每日"
             int k=0;
             // k adds 1 for each checked day and subtracts 1 for each unchecked one, over indices
             // 1 to the end. With seven days it reaches 7 only when all are checked; for example,
             // six checked and one unchecked gives 6 - 1 = 5.
             for(int i=1;i<viewModel.dateinnerAdapter.getData().size();i++){
                 DateModel innerModel=viewModel.dateinnerAdapter.getData().get(i);
                 if(innerModel.isChecked()){
                     k++;
                 }else{
                     k--;
                 }
             }
             // Index 0 is set from the result, so clearing any single day also clears "每日".
             if(k==7){
                 viewModel.dateinnerAdapter.getData().get(0).setChecked(true);
             }else{
                 viewModel.dateinnerAdapter.getData().get(0).setChecked(false);
             }
         }
         // The check flags were changed in place on the inner adapter's data; this refreshes the
         // outer date adapter so the new states are drawn.
         viewModel.dateAdapter.notifyDataSetChanged();
    }


    /**
     * 选中设备
     */
    public void onSelectDevice(BGABindingViewHolder holder, ControlDeviceRes.AResultBean result){
        // The tapped device is passed as extra "LINKAGE_D" to the status screen. It is started
        // with startActivity, so no result comes back here.
        Intent intent=new Intent(context,LinkageDeviceStatusActivity.class);
        intent.putExtra("LINKAGE_D",result);
        activity.startActivity(intent);
    }

}
