/*
 * Adds an access_token header to every outgoing request and then passes the request on down the
 * chain. The token is read from the BaseApplication each time, so a token that changes after login
 * is used by later requests without rebuilding the client. Any failure is logged and rethrown.
 */
package cn.wz.smarthouse.Net.api;

import android.content.Context;

import cn.wz.smarthouse.AppConfig.BaseApplication;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加 access_token 请求头
 */

public class HeaderInterceptor implements Interceptor {

    private BaseApplication mApp;
    private Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
        // The cast fails with ClassCastException at construction if the application object is not
        // a BaseApplication.
        this.mApp = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // addHeader appends rather than replaces, so an existing access_token header stays
            // next to this one. OkHttp throws if the token is null, and that case lands in the
            // catch below.
            Request request = chain.request()
                    .newBuilder()
                    .addHeader("access_token", mApp.getAccess_token())
                    .build();
            return chain.proceed(request);
        } catch (Exception e) {
            // Logging then rethrowing keeps the request failing for the subscriber.
            Logger.e(e, HeaderInterceptor.class.getSimpleName());
            throw e;
        }
    }

}
