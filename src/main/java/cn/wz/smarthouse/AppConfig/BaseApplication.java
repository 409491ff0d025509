package cn.wz.smarthouse.AppConfig;

import android.app.Application;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.wz.smarthouse.Activity.CustomErrorActivity;
import cn.wz.smarthouse.util.AppManager;

/**
 * The application state the older screens read and write through mApp (who is logged in, which
 * home, the located city), and the addresses of the servers the app talks to.
 */
public class BaseApplication extends Application {

    /**
     * Addresses of the outside servers. Each is a setting (a Java system property) whose default is
     * the address the code names; runs and tests point them at this machine.
     */
    public static final String CLOUD_HOST = System.getProperty("smarthouse.cloud", "203.0.113.16");
    public static final String IMAGE_HOST = System.getProperty("smarthouse.imghost", "203.0.113.10");
    public static final String API_BASE_URL = System.getProperty("smarthouse.api", "http://api.example/api/v1/");
    public static final String UPDATE_URL = System.getProperty("smarthouse.update", "http://update.example/api/v1/system/aversion");
    public static final String MULTICAST_HOST = System.getProperty("smarthouse.multicast", "224.0.0.1");

    // "" until log-in: HeaderInterceptor sends it as a header on every request
    private String access_token = "";
    private String home_id;
    private String homename;
    private String userId_2;
    private String user_name;
    private String user_phone;
    private String head_img;
    // what HomeFragment_Index reads as "no city located"
    private String localCityName = "定位失败";

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getInstance().init(this);
        CaocConfig.Builder.create().errorActivity(CustomErrorActivity.class).apply();
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public String getHomename() {
        return homename;
    }

    public void setHomename(String homename) {
        this.homename = homename;
    }

    public String getUserId_2() {
        return userId_2;
    }

    public void setUserId_2(String userId_2) {
        this.userId_2 = userId_2;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getLocalCityName() {
        return localCityName;
    }

    public void setLocalCityName(String localCityName) {
        this.localCityName = localCityName;
    }
}
