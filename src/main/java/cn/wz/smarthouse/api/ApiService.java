/*
 * Declares the app's calls to its server as a Retrofit interface, where each method sends one
 * request model and receives one response model. Every method is an HTTP POST to the same relative
 * path, json.php. Its argument is serialized as the request body by the converter registered on
 * the Retrofit instance, so the server can tell operations apart only by body contents or by
 * headers added outside this interface. Each call returns an RxJava 2 Observable that sends
 * nothing until subscribed, then delivers the parsed response or an error for a failed transport
 * or a non-2xx status. The interface holds no state, and nothing in it orders one call before
 * another.
 */
package cn.wz.smarthouse.api;

import cn.wz.smarthouse.model.BindEP;
import cn.wz.smarthouse.model.BindEPRes;
import cn.wz.smarthouse.model.BindEPSence;
import cn.wz.smarthouse.model.BindEPSenceDetail;
import cn.wz.smarthouse.model.BindEPSenceDetailRes;
import cn.wz.smarthouse.model.BindEPSenceRes;
import cn.wz.smarthouse.model.BindedEP;
import cn.wz.smarthouse.model.BindedEPRes;
import cn.wz.smarthouse.model.CanBindEP;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.model.CancelBindedEP;
import cn.wz.smarthouse.model.CancelBindedEPRes;
import cn.wz.smarthouse.model.CheckGateway;
import cn.wz.smarthouse.model.CheckGatewayRes;
import cn.wz.smarthouse.model.ControlDevice;
import cn.wz.smarthouse.model.ControlDeviceRes;
import cn.wz.smarthouse.model.EventDevice;
import cn.wz.smarthouse.model.EventDeviceRes;
import cn.wz.smarthouse.model.UpdateUserInfo;
import cn.wz.smarthouse.model.UpdateUserInfoRes;
import cn.wz.smarthouse.model.UploadImg;
import cn.wz.smarthouse.model.UploadImgRes;
import cn.wz.smarthouse.model.device.MAddDevice;
import cn.wz.smarthouse.model.device.MAddDeviceRes;
import cn.wz.smarthouse.model.device.MAddInfraredDevice;
import cn.wz.smarthouse.model.device.MAddInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MAirCode;
import cn.wz.smarthouse.model.device.MAirCodeRes;
import cn.wz.smarthouse.model.device.MBtnAddInfraredDevice;
import cn.wz.smarthouse.model.device.MBtnAddInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MBtnDelInfraredDevice;
import cn.wz.smarthouse.model.device.MBtnDelInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MBtnEditInfraredDevice;
import cn.wz.smarthouse.model.device.MBtnEditInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MBtnInfraredDeviceDetail;
import cn.wz.smarthouse.model.device.MBtnInfraredDeviceDetailRes;
import cn.wz.smarthouse.model.device.MCommand;
import cn.wz.smarthouse.model.device.MDeviceControl;
import cn.wz.smarthouse.model.device.MDeviceControlRes;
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
import cn.wz.smarthouse.model.device.MGetInfraredBrandXHKey;
import cn.wz.smarthouse.model.device.MGetInfraredBrandXHKeyRes;
import cn.wz.smarthouse.model.device.MGetInfraredBrandXHRes;
import cn.wz.smarthouse.model.device.MGetInfraredDevice;
import cn.wz.smarthouse.model.device.MGetInfraredDeviceRes;
import cn.wz.smarthouse.model.device.MGetInfraredType;
import cn.wz.smarthouse.model.device.MGetInfraredTypeRes;
import cn.wz.smarthouse.model.device.MInfraredBtns;
import cn.wz.smarthouse.model.device.MInfraredBtnsRes;
import cn.wz.smarthouse.model.device.MInfraredDeviceDel;
import cn.wz.smarthouse.model.device.MInfraredDeviceDelRes;
import cn.wz.smarthouse.model.device.MInfraredDeviceDetail;
import cn.wz.smarthouse.model.device.MInfraredDeviceDetailRes;
import cn.wz.smarthouse.model.device.MSendInfraredBtn;
import cn.wz.smarthouse.model.device.MSendInfraredBtnRes;
import cn.wz.smarthouse.model.gateway.MAddGateway;
import cn.wz.smarthouse.model.gateway.MAddGatewayRes;
import cn.wz.smarthouse.model.gateway.MEditGateway;
import cn.wz.smarthouse.model.gateway.MEditGatewayRes;
import cn.wz.smarthouse.model.gateway.MGatewayDel;
import cn.wz.smarthouse.model.gateway.MGatewayDelRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevices;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.model.gateway.MGatewayOpen;
import cn.wz.smarthouse.model.gateway.MGatewayOpenRes;
import cn.wz.smarthouse.model.gateway.MGateways;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.gateway.MWifis;
import cn.wz.smarthouse.model.gateway.MWifisRes;
import cn.wz.smarthouse.model.home.MAddHome;
import cn.wz.smarthouse.model.home.MAddHomeRes;
import cn.wz.smarthouse.model.home.MEditHome;
import cn.wz.smarthouse.model.home.MEditHomeRes;
import cn.wz.smarthouse.model.home.MHome;
import cn.wz.smarthouse.model.home.MHomeDel;
import cn.wz.smarthouse.model.home.MHomeDelRes;
import cn.wz.smarthouse.model.home.MHomeDetail;
import cn.wz.smarthouse.model.home.MHomeDetailRes;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.me.MChangePsw;
import cn.wz.smarthouse.model.me.MChangePswRes;
import cn.wz.smarthouse.model.me.MLogin;
import cn.wz.smarthouse.model.me.MLogout;
import cn.wz.smarthouse.model.me.MLogoutRes;
import cn.wz.smarthouse.model.me.MMsg;
import cn.wz.smarthouse.model.me.MMsgDetail;
import cn.wz.smarthouse.model.me.MMsgDetailRes;
import cn.wz.smarthouse.model.me.MMsgRes;
import cn.wz.smarthouse.model.me.MRegistPhone;
import cn.wz.smarthouse.model.me.MResetPsw;
import cn.wz.smarthouse.model.me.MResetPswRes;
import cn.wz.smarthouse.model.me.MSuggest;
import cn.wz.smarthouse.model.me.MSuggestRes;
import cn.wz.smarthouse.model.me.MUpdate;
import cn.wz.smarthouse.model.me.MUpdateRes;
import cn.wz.smarthouse.model.me.MVerifyCode;
import cn.wz.smarthouse.model.me.MVerifyCodeRes;
import cn.wz.smarthouse.model.me.MVerifyPhone;
import cn.wz.smarthouse.model.me.MVerifyPhoneRes;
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
import cn.wz.smarthouse.model.room.MRoomDetail;
import cn.wz.smarthouse.model.room.MRoomDetailRes;
import cn.wz.smarthouse.model.room.MRoomDevices;
import cn.wz.smarthouse.model.room.MRoomDevicesDel;
import cn.wz.smarthouse.model.room.MRoomDevicesDelRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.model.room.MRoomModifySubDevices;
import cn.wz.smarthouse.model.room.MRoomModifySubDevicesRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.model.room.MRoomSubDevices;
import cn.wz.smarthouse.model.room.MRoomSubDevicesRes;
import cn.wz.smarthouse.model.scence.MAddDeviceToScence;
import cn.wz.smarthouse.model.scence.MAddDeviceToScenceRes;
import cn.wz.smarthouse.model.scence.MAddScence;
import cn.wz.smarthouse.model.scence.MAddScenceRes;
import cn.wz.smarthouse.model.scence.MDeviceToScenceDel;
import cn.wz.smarthouse.model.scence.MDeviceToScenceDelRes;
import cn.wz.smarthouse.model.scence.MEditDeviceToScence;
import cn.wz.smarthouse.model.scence.MEditDeviceToScenceRes;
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
import cn.wz.smarthouse.model.union.MAddExeUnion;
import cn.wz.smarthouse.model.union.MAddExeUnionRes;
import cn.wz.smarthouse.model.union.MAddTriggerUnion;
import cn.wz.smarthouse.model.union.MAddTriggerUnionRes;
import cn.wz.smarthouse.model.union.MAddUnion;
import cn.wz.smarthouse.model.union.MAddUnionRes;
import cn.wz.smarthouse.model.union.MEditExeUnion;
import cn.wz.smarthouse.model.union.MEditExeUnionRes;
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
import cn.wz.smarthouse.model.union.MUnionTriggerDel;
import cn.wz.smarthouse.model.union.MUnionTriggerDelRes;
import cn.wz.smarthouse.model.union.MUnions;
import cn.wz.smarthouse.model.union.MUnionsRes;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    //登录
    @POST("json.php")
    Observable<JsonObject> login(@Body MLogin mLogin);

    //更新
    @POST("json.php")
    Observable<MUpdateRes> update(@Body MUpdate mUpdate);

    //登出
    @POST("json.php")
    Observable<MLogoutRes> logout(@Body MLogout param);

    /**
     * Each subscription to the returned Observable sends a new POST, so subscribing twice submits
     * the suggestion twice; share or cache the stream if several observers need one result.
     */
    @POST("json.php")
    Observable<MSuggestRes> suggest(@Body MSuggest param);

    /**
     * The list and its detail in the next method are independent requests; a screen needing both
     * chains them, for example by flatMapping the MMsgRes result into a getMsgDetail call.
     */
    @POST("json.php")
    Observable<MMsgRes> getMsg(@Body MMsg param);

    /**
     * Only the body is sent, so whatever selects the message has to be set on MMsgDetail before
     * subscribing.
     */
    @POST("json.php")
    Observable<MMsgDetailRes> getMsgDetail(@Body MMsgDetail param);

    //注册时的验证码
    @POST("json.php")
    Observable<JsonObject> registPhone(@Body MRegistPhone param);

    /**
     * Nothing here links verifyCode to the code requested by registPhone; any required ordering
     * between them is kept by callers or by the server, not by this interface.
     */
    @POST("json.php")
    Observable<MVerifyCodeRes> verifyCode(@Body MVerifyCode param);

    /**
     * Returns a typed MVerifyPhoneRes, unlike registPhone's raw JsonObject, so callers read its
     * result through the model class rather than by key.
     */
    @POST("json.php")
    Observable<MVerifyPhoneRes> verifyPhone(@Body MVerifyPhone param);

    /**
     * A non-2xx status arrives through onError as an exception. A rejection reported inside a 2xx
     * body would arrive through onNext as an ordinary MResetPswRes, so callers inspect its fields
     * as well as handling errors.
     */
    @POST("json.php")
    Observable<MResetPswRes> resetPsw(@Body MResetPsw param);

    /**
     * Which thread runs the request depends on the call adapter factory and on any subscribeOn the
     * caller adds; nothing in this declaration chooses one.
     */
    @POST("json.php")
    Observable<MChangePswRes> changePsw(@Body MChangePsw param);

    /**
     * Creates go through the same path as reads, so retrying a failed add by resubscribing sends
     * the body again. If the first request reached the server, that retry may create a duplicate.
     */
    @POST("json.php")
    Observable<MAddHomeRes> addHome(@Body MAddHome param);

    /**
     * Disposing the subscription cancels the underlying HTTP call, but a request already delivered
     * may still take effect on the server.
     */
    @POST("json.php")
    Observable<MAddRoomRes> addRoom(@Body MAddRoom param);

    @POST("json.php")
    Observable<MEditRoomRes> editRoom(@Body MEditRoom param);

    @POST("json.php")
    Observable<MEditHomeRes> editHome(@Body MEditHome param);

    /**
     * Reading and modifying a room's sub-devices use distinct request types, so the compiler stops
     * one call's body from being passed to the other.
     */
    @POST("json.php")
    Observable<MRoomSubDevicesRes> roomSubDevices(@Body MRoomSubDevices param);

    @POST("json.php")
    Observable<MRoomModifySubDevicesRes> roomModifySubDevices(@Body MRoomModifySubDevices param);

    /**
     * Gateway list, gateway devices and gateway open each take their own request type, and none
     * caches, so every call fetches fresh data from the server.
     */
    @POST("json.php")
    Observable<MGatewaysRes> getGateways(@Body MGateways param);

    @POST("json.php")
    Observable<MGatewayDevicesRes> getGatewayDevices(@Body MGatewayDevices param);

    @POST("json.php")
    Observable<MGatewayOpenRes> gatewayOpen(@Body MGatewayOpen param);

    /**
     * Request and response models pair by the Res suffix, as MRoom with MRoomRes. The exceptions
     * are login and registPhone, which return JsonObject, and command, which returns MAirCodeRes.
     */
    @POST("json.php")
    Observable<MRoomRes> getRoomList(@Body MRoom param);

    @POST("json.php")
    Observable<MRoomDetailRes> roomDetail(@Body MRoomDetail param);

    /**
     * Deletes use POST, not the HTTP DELETE method, so the delete is expressed only by the body
     * sent to json.php.
     */
    @POST("json.php")
    Observable<MRoomDelRes> roomDel(@Body MRoomDel param);

    @POST("json.php")
    Observable<MHomeDetailRes> homeDetail(@Body MHomeDetail param);

    /**
     * The home delete is one request; rooms or devices under the home are not deleted by any
     * separate call here, so whatever follows for them is decided by the server.
     */
    @POST("json.php")
    Observable<MHomeDelRes> homeDel(@Body MHomeDel param);

    @POST("json.php")
    Observable<MRoomDevicesRes> roomDevices(@Body MRoomDevices param);

    @POST("json.php")
    Observable<MRoomDevicesDelRes> roomDevicesDel(@Body MRoomDevicesDel param);

    @POST("json.php")
    Observable<MHomeRes> getHomeList(@Body MHome param);

    @POST("json.php")
    Observable<MWifisRes> getWifis(@Body MWifis param);

    /**
     * Adding a gateway and deleting it are separate posts; nothing here undoes an add if a later
     * step in the caller's flow fails.
     */
    @POST("json.php")
    Observable<MAddGatewayRes> addGateway(@Body MAddGateway param);

    @POST("json.php")
    Observable<MGatewayDelRes> gatewayDel(@Body MGatewayDel param);

    @POST("json.php")
    Observable<MScenceDevicesRes> scenceDevices(@Body MScenceDevices param);

    @POST("json.php")
    Observable<MAddDeviceToScenceRes> addDeviceToScence(@Body MAddDeviceToScence param);

    @POST("json.php")
    Observable<MEditGatewayRes> editGateway(@Body MEditGateway param);

    @POST("json.php")
    Observable<MScencesRes> getScences(@Body MScences param);

    @POST("json.php")
    Observable<MEditDeviceToScenceRes> editDeviceToScence(@Body MEditDeviceToScence param);

    @POST("json.php")
    Observable<MAddScenceRes> addScence(@Body MAddScence param);

    @POST("json.php")
    Observable<MUnionsRes> getUnions(@Body MUnions param);

    /**
     * The Observable emits a single MScenceActiveRes once the server answers and then completes,
     * so onComplete always follows onNext on success.
     */
    @POST("json.php")
    Observable<MScenceActiveRes> scenceActive(@Body MScenceActive param);

    /**
     * airCode shares its response type MAirCodeRes with command, so a handler written for one
     * response type also accepts the other's result.
     */
    @POST("json.php")
    Observable<MAirCodeRes> airCode(@Body MAirCode param);

    @POST("json.php")
    Observable<MDeviceControlRes> deviceControl(@Body MDeviceControl param);

    @POST("json.php")
    Observable<MEditDeviceRes> editDevice(@Body MEditDevice param);

    @POST("json.php")
    Observable<MScenceDetailRes> scenceDetail(@Body MScenceDetail param);

    @POST("json.php")
    Observable<MEditScenceRes> editScence(@Body MEditScence param);

    @POST("json.php")
    Observable<MScenceDelRes> delScence(@Body MScenceDel param);

    /**
     * Union, Exe union and union trigger deletes are three separate requests. Deleting a union
     * here does not send the other two, so any cleanup of its parts happens on the server or in
     * the caller.
     */
    @POST("json.php")
    Observable<MUnionDelRes> unionDel(@Body MUnionDel param);

    @POST("json.php")
    Observable<MExeUnionDelRes> exeUnionDel(@Body MExeUnionDel param);

    @POST("json.php")
    Observable<MUnionTriggerDelRes> unionTriggerDel(@Body MUnionTriggerDel param);

    @POST("json.php")
    Observable<UploadImgRes> uploadImg(@Body UploadImg uploadImg);

    @POST("json.php")
    Observable<MUnionDetailRes> unionDetail(@Body MUnionDetail param);

    /**
     * The Java method name differs from its ControlDevice and ControlDeviceRes models. Since the
     * path is shared, method names matter only to callers and are never sent to the server.
     */
    @POST("json.php")
    Observable<ControlDeviceRes> selectControlDevice(@Body ControlDevice param);

    @POST("json.php")
    Observable<EventDeviceRes> eventControlDevice(@Body EventDevice param);

    @POST("json.php")
    Observable<MEditTriggerUnionRes> editTriggerUnion(@Body MEditTriggerUnion param);

    @POST("json.php")
    Observable<MEditExeUnionRes> editExeUnion(@Body MEditExeUnion param);

    /**
     * addExeUnion and addTriggerUnion post separately from addUnion, so building a union with its
     * Exe and trigger entries takes several round trips whose order the caller controls.
     */
    @POST("json.php")
    Observable<MAddExeUnionRes> addExeUnion(@Body MAddExeUnion param);

    @POST("json.php")
    Observable<MAddUnionRes> addUnion(@Body MAddUnion param);

    @POST("json.php")
    Observable<MEditUnionRes> editUnion(@Body MEditUnion param);

    @POST("json.php")
    Observable<MOauthsRes> getOauths(@Body MOauths param);

    @POST("json.php")
    Observable<MAddOauthRes> addOauth(@Body MAddOauth param);

    /**
     * Removing an oauth entry is independent of getOauths; a list shown before the delete stays
     * stale until getOauths is called again, because nothing here caches or refreshes it.
     */
    @POST("json.php")
    Observable<MOauthDelRes> oauthDel(@Body MOauthDel param);

    @POST("json.php")
    Observable<MAddTriggerUnionRes> addTriggerUnion(@Body MAddTriggerUnion param);

    @POST("json.php")
    Observable<MDeviceDelRes> deviceDel(@Body MDeviceDel param);

    @POST("json.php")
    Observable<MDeviceDetailRes> deviceDetail(@Body MDeviceDetail param);

    @POST("json.php")
    Observable<MDeviceToScenceDelRes> delDeviceToScence(@Body MDeviceToScenceDel param);

    @POST("json.php")
    Observable<MAddDeviceRes> addDevice(@Body MAddDevice param);

    /**
     * Bind, bindable list, bound list and cancel are single requests with no shared cache. After
     * bindEP succeeds, a caller wanting the current bound list calls getBindedEP again.
     */
    @POST("json.php")
    Observable<BindEPRes> bindEP(@Body BindEP param);

    @POST("json.php")
    Observable<CanBindEPRes> getCanBindEP(@Body CanBindEP param);

    @POST("json.php")
    Observable<BindedEPRes> getBindedEP(@Body BindedEP param);

    @POST("json.php")
    Observable<CancelBindedEPRes> cancelBindedEP(@Body CancelBindedEP param);

    @POST("json.php")
    Observable<BindEPSenceRes> bindEndpointBySence(@Body BindEPSence param);

    @POST("json.php")
    Observable<BindEPSenceDetailRes> getSceneDeviceDetail(@Body BindEPSenceDetail param);

    /**
     * The check's outcome comes back as a CheckGatewayRes model rather than a boolean, so callers
     * decide success from its fields.
     */
    @POST("json.php")
    Observable<CheckGatewayRes> checkGateway(@Body CheckGateway param);
    
    // 添加红外设备
    @POST("json.php")
    Observable<MAddInfraredDeviceRes> addInfraredDevice(@Body MAddInfraredDevice param);
    
    //删除红外设备
    @POST("json.php")
    Observable<MInfraredDeviceDelRes> infraredDeviceDel(@Body MInfraredDeviceDel param);
    
    //红外设备详情
    @POST("json.php")
    Observable<MInfraredDeviceDetailRes> infraredDeviceDetail(@Body MInfraredDeviceDetail param);
    
    //编辑红外设备
    @POST("json.php")
    Observable<MEditInfraredDeviceRes> editInfraredDevice(@Body MEditInfraredDevice param);
    
    //发送红外按钮命令
    @POST("json.php")
    Observable<MSendInfraredBtnRes> sendInfraredBtn(@Body MSendInfraredBtn param);
    
    //获取红外设备按钮
    @POST("json.php")
    Observable<MInfraredBtnsRes> getInfraredBtns(@Body MInfraredBtns param);
    
    //获取设备列表
    @POST("json.php")
    Observable<MGetInfraredDeviceRes> getInfraredDevices(@Body MGetInfraredDevice param);
    
    //获取设备品牌
    @POST("json.php")
    Observable<MGetInfraredBrandRes> getInfraredBrand(@Body MGetInfraredBrand param);

    //获取设备型号
    @POST("json.php")
    Observable<MGetInfraredBrandXHRes> getInfraredBrandXH(@Body MGetInfraredBrandXH param);

    //获取设备型号KEY
    @POST("json.php")
    Observable<MGetInfraredBrandXHKeyRes> getInfraredBrandXHKey(@Body MGetInfraredBrandXHKey param);

    //获取红外设备类型
    @POST("json.php")
    Observable<MGetInfraredTypeRes> getInfraredType(@Body MGetInfraredType param);

    //添加红外设备按钮
    @POST("json.php")
    Observable<MBtnAddInfraredDeviceRes> btnAddInfraredDevice(@Body MBtnAddInfraredDevice param);

    //编辑红外设备按钮
    @POST("json.php")
    Observable<MBtnEditInfraredDeviceRes> btnEditInfraredDevice(@Body MBtnEditInfraredDevice param);

    //删除红外设备按钮
    @POST("json.php")
    Observable<MBtnDelInfraredDeviceRes> btnDelInfraredDevice(@Body MBtnDelInfraredDevice param);

    //获取红外设备按钮详情
    @POST("json.php")
    Observable<MBtnInfraredDeviceDetailRes> btnInfraredDeviceDetail(@Body MBtnInfraredDeviceDetail param);

    // command
    @POST("json.php")
    Observable<MAirCodeRes> command(@Body MCommand param);

    /**
     * updateUserInfo is separate from update: they take different bodies, UpdateUserInfo and
     * MUpdate, and since both post to json.php the server can tell them apart only by that
     * content.
     */
    @POST("json.php")
    Observable<UpdateUserInfoRes> updateUserInfo(@Body UpdateUserInfo param);
}
