/*
 * Declares the server endpoints as Retrofit methods. Each returns an RxJava Observable that sends
 * its request only when subscribed. Most methods take a Map that is sent as URL-encoded form
 * fields. createSmart, createScene and createDevice instead post a caller-built RequestBody under
 * a JSON Content-Type header, uploadImg sends one multipart part, and stringData and
 * getInfraredType take no arguments. Some paths are shared by methods with different result types,
 * such as scene/get, smart/get, device/get and infrared/key, so the caller chooses how the same
 * response is parsed. DeviceController and infrared/bind also have two methods each. Paths have no
 * leading slash, so they are appended to the base URL's path.
 */
package cn.wz.smarthouse.Net.api;

import cn.wz.smarthouse.Bean.CityWeatherBean;
import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.Bean.HomeManageBean;
import cn.wz.smarthouse.Bean.InfraredBrandBean;
import cn.wz.smarthouse.Bean.InfraredKeyBean;
import cn.wz.smarthouse.Bean.InfraredModeBean;
import cn.wz.smarthouse.Bean.InfraredTypeBean;
import cn.wz.smarthouse.Bean.JieDianBean;
import cn.wz.smarthouse.Bean.MessageBean;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.Bean.SceneFgHasIdBean;
import cn.wz.smarthouse.Bean.SceneFgNoIdBean;
import cn.wz.smarthouse.Bean.SmartByUserIdBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.Bean.SmartDeviceBeanIndex;
import cn.wz.smarthouse.Bean.UserBean;
import cn.wz.smarthouse.Bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * <desc>
 * 网络请求接口区，类似Interface
 * 接口URL大部分需要根据实际更改
 * </desc>
 */
public interface RxJavaApi {

    /**
     * The only GET in the interface. As with every method here, each subscription to the returned
     * Observable sends a new HTTP request.
     */
    @GET("api/v3/info/get")
    Observable<String> stringData();

    /*            存量区            */
    //登陆
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserBean.DataBean> login(@FieldMap Map<String, String> map);

    //注册
    @FormUrlEncoded
    @POST("user/regist")
    Observable<String> register(@FieldMap Map<String, String> map);

    //手机验证码
    @FormUrlEncoded
    @POST("user/phonecode")
    Observable<String> sendSMS(@FieldMap Map<String, String> map);

    //忘记密码
    @FormUrlEncoded
    @POST("user/forget")
    Observable<String> forgetPass(@FieldMap Map<String, String> map);

    //获取用户信息
    @FormUrlEncoded
    @POST("user/get")
    Observable<UserInfoBean.DataBean> getUserInfo(@FieldMap Map<String, String> map);

    //更新用户信息
    @FormUrlEncoded
    @POST("user/updatebaseinfo")
    Observable<String> updateUser(@FieldMap Map<String, String> map);

    //上传头像
    @Multipart
    @POST("user/imagupload")
    Observable<String> uploadImg(@Part MultipartBody.Part image);

    //获取天气
    @FormUrlEncoded
    @POST("weather/get")
    Observable<CityWeatherBean.DataBean> getWeather(@FieldMap Map<String, String> map);

    //查询智能 By user_id
    @FormUrlEncoded
    @POST("smart/get")
    Observable<List<SmartByUserIdBean.DataBean>> getSmartByUserId(@FieldMap Map<String, String> map);

    //创建智能 By user_id
    @Headers("Content-Type: application/json")
    @POST("smart/create")
    Observable<String> createSmart(@Body RequestBody requestBody);

    //删除智能 By user_id
    @FormUrlEncoded
    @POST("smart/delete")
    Observable<String> deleteSmart(@FieldMap Map<String, String> map);

    //打开 关闭 智能场景
    @FormUrlEncoded
    @POST("smart/update")
    Observable<String> open(@FieldMap Map<String, String> map);

    //创建场景 By user_id
    @Headers("Content-Type: application/json")
    @POST("scene/create")
    Observable<String> createScene(@Body RequestBody requestBody);

    //删除场景 By user_id
    @FormUrlEncoded
    @POST("scene/delete")
    Observable<String> deleteScene(@FieldMap Map<String, String> map);

    //查询有id scene
    @FormUrlEncoded
    @POST("scene/get")
    Observable<List<SceneFgHasIdBean.DataBean>> getSceneHasId(@FieldMap Map<String, String> map);

    //查询无id scene
    @FormUrlEncoded
    @POST("scene/get")
    Observable<List<SceneFgNoIdBean.DataBean>> getSceneNoId(@FieldMap Map<String, String> map);

    //设置scene
    @FormUrlEncoded
    @POST("scene/set")
    Observable<String> setScene(@FieldMap Map<String, String> map);

    //查询智能 By smart_id
    @FormUrlEncoded
    @POST("smart/get")
    Observable<List<SmartDeviceBean.DataBean>> getSmartBySmartId(@FieldMap Map<String, String> map);

    //创建家庭 By user_id
    @FormUrlEncoded
    @POST("home/create")
    Observable<String> createHome(@FieldMap Map<String, String> map);

    //删除家庭 By home_id
    @FormUrlEncoded
    @POST("home/delete")
    Observable<String> deleteHome(@FieldMap Map<String, String> map);

    //查询家庭 By home_id
    @FormUrlEncoded
    @POST("home/get")
    Observable<List<HomeManageBean.DataBean>> getHome(@FieldMap Map<String, String> map);

    //修改家庭 By home_id
    @FormUrlEncoded
    @POST("home/update")
    Observable<String> updateHome(@FieldMap Map<String, String> map);

    //创建房间
    @FormUrlEncoded
    @POST("room/create")
    Observable<String> createRoom(@FieldMap Map<String, String> map);

    //删除房间
    @FormUrlEncoded
    @POST("room/delete")
    Observable<String> deleteRoom(@FieldMap Map<String, String> map);

    //查询房间
    @FormUrlEncoded
    @POST("room/get")
    Observable<List<RoomManageBean.DataBean>> getRoom(@FieldMap Map<String, String> map);

    //修改房间
    @FormUrlEncoded
    @POST("room/update")
    Observable<String> updateRoom(@FieldMap Map<String, String> map);

    //查询网关
    @FormUrlEncoded
    @POST("gateway/get")
    Observable<List<GatewayListBean.DataBean>> getGateway(@FieldMap Map<String, String> map);

    //创建网关
    @FormUrlEncoded
    @POST("gateway/create")
    Observable<String> createGateway(@FieldMap Map<String, String> map);

    //更新网关
    @FormUrlEncoded
    @POST("gateway/update")
    Observable<String> updateGateway(@FieldMap Map<String, String> map);

    //删除网关
    @FormUrlEncoded
    @POST("gateway/delete")
    Observable<String> deleteGateway(@FieldMap Map<String, String> map);

    //获取消息
    @FormUrlEncoded
    @POST("msg/get")
    Observable<List<MessageBean.DataBean>> getMessage(@FieldMap Map<String, String> map);

    //获取设备信息
    @FormUrlEncoded
    @POST("device/get")
    Observable<List<SmartDeviceBean.DataBean>> getDevice(@FieldMap Map<String, String> map);

    //获取设备信息
    @FormUrlEncoded
    @POST("device/get")
    Observable<List<SmartDeviceBeanIndex.DataBean>> getDeviceIndex(@FieldMap Map<String, String> map);

    //创建设备
    @Headers("Content-Type: application/json")
    @POST("device/create")
    Observable<String> createDevice(@Body RequestBody requestBody);

    //更新设备
    @FormUrlEncoded
    @POST("device/update")
    Observable<String> updateDevice(@FieldMap Map<String, String> map);

    //删除设备
    @FormUrlEncoded
    @POST("device/delete")
    Observable<String> deleteDevice(@FieldMap Map<String, String> map);

    //设置设备
    @FormUrlEncoded
    @POST("device/set")
    Observable<String> getMqtt_return(@FieldMap Map<String, String> map);

    //查询节点
    @FormUrlEncoded
    @POST("point/get")
    Observable<List<JieDianBean.DataBean>> getJieDianByMac(@FieldMap Map<String, String> map);

    //更新节点
    @FormUrlEncoded
    @POST("point/update")
    Observable<String> updatePoint(@FieldMap Map<String, String> map);

    //设备状态监控
    @FormUrlEncoded
    @POST("DeviceController")
    Observable<String> DeviceController(@FieldMap Map<String, String> map);

    //设备控制
    @FormUrlEncoded
    @POST("DeviceController")
    Observable<String> getDeviceDL(@FieldMap Map<String, String> map);

    //查询红外设备类型
    @POST("infrared/type")
    Observable<List<InfraredTypeBean.DataBean>> getInfraredType();
    //查询红外设备品牌
    @FormUrlEncoded
    @POST("infrared/brand")
    Observable<List<InfraredBrandBean.DataBean>> getInfraredBrand(@FieldMap Map<String, String> map);
    //设置红外modeKey
    @FormUrlEncoded
    @POST("infrared/key")
    Observable<String> get_key(@FieldMap Map<String, String> map);
    //绑定设备
    @FormUrlEncoded
    @POST("infrared/bind")
    Observable<String> bind(@FieldMap Map<String, String> map);
    //解绑设备
    @FormUrlEncoded
    @POST("infrared/bind")
    Observable<String> get_unbind(@FieldMap Map<String, String> map);
    //查询自定义学习遥控
    @FormUrlEncoded
    @POST("infrared/mode")
    Observable<List<InfraredModeBean.DataBean>> getInfraredMode(@FieldMap Map<String, String> map);
    //查询自定义学习遥控 mode_id
    @FormUrlEncoded
    @POST("infrared/key")
    Observable<List<InfraredKeyBean>> getInfraredKey(@FieldMap Map<String, String> map);
}
