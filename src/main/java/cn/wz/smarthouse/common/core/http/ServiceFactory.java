/*
 * Builds Retrofit service proxies that use Gson for conversion and RxJava2 call adapters. All of
 * them share one lazily built OkHttpClient with 11-second timeouts, no retry on connection
 * failure, and a network interceptor that logs each request URL. initService chooses by host: the
 * CLOUD_HOST Retrofit is built once and cached, while any other host gets a new Retrofit on every
 * call, stored in retrofitInstanceUrl and overwritten each time.
 */
package cn.wz.smarthouse.common.core.http;

import cn.wz.smarthouse.app.MyApplication;

import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory
{
    private static OkHttpClient okHttpClientInstance;

    private static Retrofit retrofitInstance;
    private static Retrofit retrofitInstanceUrl;

    /**
     * In seconds, used for the connect, write and read timeouts alike.
     */
    private static final long DEFAULT_TIMEOUT = 11;

    public static <T> T initService(String url, Class<T> service)
    {
        T result;

        if (MyApplication.CLOUD_HOST.equals(url)) {
            result = getRetrofitInstance().create(service);
        } else {
            retrofitInstanceUrl = getRetrofitInstanceUrl(url);
            result = retrofitInstanceUrl.create(service);
        }
        return result;
    }

    private static Retrofit getRetrofitInstance() {
        if (retrofitInstance == null)
        {
            // Re-checked inside the lock so concurrent first calls build only one instance.
            synchronized (ServiceFactory.class) {
                if (retrofitInstance == null) {
                    retrofitInstance = new Retrofit.Builder()
                            .baseUrl("http://" + MyApplication.CLOUD_HOST + "/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(getOkHttpClientInstance())
                            .build();
                }
            }
        }
        return retrofitInstance;
    }

    private static Retrofit getRetrofitInstanceUrl(String url) {
        // Not cached, so each call builds a fresh Retrofit, but all of them reuse the shared
        // OkHttpClient.
        retrofitInstanceUrl = new Retrofit.Builder()
                .baseUrl("http://" + url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClientInstance())
                .build();
        return retrofitInstanceUrl;
    }

    private static OkHttpClient getOkHttpClientInstance()
    {
        if (okHttpClientInstance == null)
        {
            synchronized (ServiceFactory.class)
            {
                if (okHttpClientInstance == null)
                {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    // 连接超时
                    builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                    // 写操作 超时时间
                    builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                    // 读操作超时时间
                    builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                    // 失败重连
                    builder.retryOnConnectionFailure(false);
                    // 设置 Log 拦截器
                    builder.addNetworkInterceptor(new Interceptor()
                    {
                        @Override
                        public Response intercept(Chain chain) throws IOException
                        {
                            Request request = chain.request();
                            Log.e("Request", request.url().toString());
                            // Passes on an unchanged copy of the request. As a network
                            // interceptor, it logs every network hop, including redirects.
                            return chain.proceed(request.newBuilder().build());
                        }
                    });
                    // Built once; every Retrofit from this factory, cloud or local, uses this same
                    // client.
                    okHttpClientInstance = builder.build();
                }
            }
        }
        return okHttpClientInstance;
    }
}
