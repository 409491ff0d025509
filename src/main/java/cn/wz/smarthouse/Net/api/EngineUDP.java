/*
 * Same OkHttp and Retrofit setup as Engine, with the same interceptors, 10-second timeouts, io
 * scheduler and converter. The difference is that the base URL is passed in on each call and the
 * proxy implements RxJavaApiUDP. Each getInstance or getRxJavaApi call builds a new client for the
 * URL it is given, so different URLs can be targeted side by side.
 */
package cn.wz.smarthouse.Net.api;

import android.content.Context;

import cn.wz.smarthouse.Net.Util.NetConverterFactory;
import cn.wz.smarthouse.util.AppManager;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class EngineUDP {

    private RxJavaApiUDP mRxJavaApi;

    /*Retrofit配置区*/
    private EngineUDP(String base_url ,Context context) {
        //日志输出级别
        HttpLoggingInterceptor.Level level = AppManager.getInstance().isBuildDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        //OKHttp配置
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(level))
                .addInterceptor(new HeaderInterceptor(context))//Token
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)//超时时间
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();

        //构造Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(NetConverterFactory.create())
                .client(okHttpClient)
                .build();

        //生成具体执行网络请求的对象
        mRxJavaApi = retrofit.create(RxJavaApiUDP.class);

    }

    /**
     * Retrofit rejects a base_url that cannot be parsed as an HTTP(S) URL or whose path does not
     * end in "/". Either case throws IllegalArgumentException here, at build time.
     */
    public static EngineUDP getInstance(String base_url ,Context context) {
        return new EngineUDP(base_url,context);
    }

    /**
     * Builds a new EngineUDP for base_url and returns only its proxy.
     */
    public static RxJavaApiUDP getRxJavaApi(String base_url,Context context) {
        return getInstance(base_url,context).mRxJavaApi;
    }
}
