/*
 * Builds a Fresco configuration that downloads through OkHttp and lets Fresco downsample large
 * pictures while decoding them.
 */
package cn.wz.smarthouse.common.utils;

import android.content.Context;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

/**
 * Fresco's image pipeline configuration, fetching pictures with OkHttp.
 */
public class ImagePipelineConfigFactory {
    public static ImagePipelineConfig getOkHttpImagePipelineConfig(Context context) {
        // Each call creates a new OkHttpClient with default settings, sharing nothing with other
        // clients.
        return OkHttpImagePipelineConfigFactory.newBuilder(context, new OkHttpClient())
                .setDownsampleEnabled(true)
                .build();
    }
}
