/*
 * Implements the update library's HttpManager over one shared OkHttpClient. asyncGet and asyncPost
 * each build a request and hand it to enqueue, which reads the whole reply as text and passes it,
 * or an error message, to the callback. download instead streams the body into a file and reports
 * progress as it goes. Every callback except onBefore runs on an OkHttp worker thread, not the
 * main thread.
 */
package cn.wz.smarthouse.util.Updata;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 更新检查与安装包下载的网络请求（UpdateAppManager 的 HttpManager），用 OkHttp 在后台线程完成，
 * 结果交给回调。
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    /**
     * A single client shared by every instance, so connections and threads are reused across
     * requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 异步 GET，参数加在地址后面
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // HttpUrl.get throws at once for a malformed url, before any request or callback.
        // addQueryParameter percent-encodes values, so "1 2" becomes 1%202.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    /**
     * 异步 POST，参数为表单
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // The pairs are sent as an application/x-www-form-urlencoded body.
            form.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    /**
     * Shared by GET and POST. A 2xx reply reaches onResponse as text; a network failure, a non-2xx
     * status or a read error reaches onError.
     */
    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory.
                        callBack.onResponse(body.string());
                    } else {
                        // For example, a 404 is reported as "HTTP 404", and the body is not read.
                        callBack.onError("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    callBack.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * 下载文件到 path/fileName，过程中报告进度
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // Runs on the caller's thread before the request is sent.
        callback.onBefore();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.onError("HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length. Progress is then never
                    // reported, but the file is still written.
                    long total = body.contentLength();
                    long done = 0;
                    // If the folder can't be made, opening the FileOutputStream throws and the
                    // error reaches onError.
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // The fraction of bytes received: after 4096 of 16384 bytes this
                                // reports 0.25.
                                callback.onProgress((float) done / total, total);
                            }
                        }
                    }
                    // Called only after both streams are closed, so the whole file is on disk.
                    callback.onResponse(file);
                } catch (IOException e) {
                    // Read and write errors go here instead of onResponse.
                    callback.onError(e.getMessage());
                }
            }
        });
    }
}
