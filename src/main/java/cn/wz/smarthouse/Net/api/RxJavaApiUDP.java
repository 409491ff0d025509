/*
 * One endpoint: it posts a caller-built JSON body to DeviceController, resolved against the base
 * URL given to EngineUDP.
 */
package cn.wz.smarthouse.Net.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RxJavaApiUDP {
    //设备状态监控
    @Headers("Content-Type: application/json")
    @POST("DeviceController")
    Observable<String> deviceController(@Body RequestBody requestBody);
}
