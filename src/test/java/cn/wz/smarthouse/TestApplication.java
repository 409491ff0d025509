package cn.wz.smarthouse;

import com.facebook.soloader.SoLoader;

import cn.wz.smarthouse.app.MyApplication;

/**
 * The app's own Application, with Fresco's native loader put in test mode first (no native
 * libraries under Robolectric).
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
