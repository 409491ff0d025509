/*
 * Holds app-wide state in public static fields that other classes read and write directly. When
 * the process starts, it stores the instance, then initialises preference storage and the Fresco
 * image pipeline with an OkHttp-backed config. Gateway, home, room and device fields start null or
 * empty until other code fills them.
 */
package cn.wz.smarthouse.app;

import cn.wz.smarthouse.common.utils.ImagePipelineConfigFactory;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.model.room.MRoomRes;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends BaseApplication {
    public static MyApplication instance;
    /**
     * Host the app currently talks to. It starts as CLOUD_HOST, and MQTTService switches it to the
     * gateway's cable IP when a local connection succeeds, or back to CLOUD_HOST otherwise.
     */
    public static String mCurGateway = CLOUD_HOST;
    public static MHomeRes mMHomeRes;
    public static MHomeRes.AResultBean mCurHomeRes;
    public static MGatewaysRes mMGatewayRes;
    public static List<CanBindEPRes.AResultBean> ca = new ArrayList<>();
    public static List<MRoomRes.AResultBean> mMRoomRes = new ArrayList<>();
    public static List<MRoomDevicesRes.AResultBean.AListBean> mSensor = new ArrayList<>();
    public static List<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean > mInfraredDevices = new ArrayList<>();
    public static HashMap<String, HashMap> mScence = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so the instance passed to them is already non-null.
        instance = this;
        PreferenceManager.init(instance);
        Fresco.initialize(instance, ImagePipelineConfigFactory.getOkHttpImagePipelineConfig(instance));
    }
}
