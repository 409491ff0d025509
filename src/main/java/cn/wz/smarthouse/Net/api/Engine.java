/*
 * Builds a Retrofit client for RxJavaApi on top of OkHttp, with the server address fixed to
 * BASE_URL. Each request first passes the logging interceptor, which logs full bodies in debug
 * builds and nothing otherwise, and then HeaderInterceptor. Connect, read and write timeouts are
 * all 10 seconds. Calls are subscribed on RxJava's io scheduler, and bodies are converted by
 * NetConverterFactory.
 */
package cn.wz.smarthouse.Net.api;

import android.content.Context;

import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.Net.Util.NetConverterFactory;
import cn.wz.smarthouse.util.AppManager;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * <desc>
 * 基于Retrofit及OkHttp API
 * </desc>
 */
public class Engine {
    // 将你的服务器地址赋值给BASE_URL
    public static final String BASE_URL = BaseApplication.API_BASE_URL;

    /**
     * Retrofit proxy created once in the constructor; callers only reach it through getRxJavaApi.
     */
    private RxJavaApi mRxJavaApi;

    /*Retrofit配置区*/
    private Engine(Context context) {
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
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(NetConverterFactory.create())
                .client(okHttpClient)
                .build();

        //生成具体执行网络请求的对象
        mRxJavaApi = retrofit.create(RxJavaApi.class);

    }

    /**
     * Returns a new Engine on every call, with its own OkHttpClient and Retrofit, and caches
     * nothing. The context's getApplicationContext() must be a BaseApplication, or
     * HeaderInterceptor's constructor throws ClassCastException.
     */
    public static Engine getInstance(Context context) {
        return new Engine(context);
    }

    /**
     * Shortcut that builds a fresh Engine and hands back only its proxy.
     */
    public static RxJavaApi getRxJavaApi(Context context) {
        return getInstance(context).mRxJavaApi;
    }

}
