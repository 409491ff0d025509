package cn.wz.smarthouse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.model.me.MLoginRes;
import harness.Servers;

/**
 * Sets up an account on the gateway stand-in through its own json.php methods, as the app's
 * register screens would.
 */
public final class Accounts {
    private Accounts() {
    }

    /**
     * Forgets what an earlier test left in the app's static state (current home, gateways, rooms,
     * the gateway address in use), as a fresh start of the app would.
     */
    public static void freshApp() {
        MyApplication.mMHomeRes = null;
        MyApplication.mCurHomeRes = null;
        MyApplication.mMGatewayRes = null;
        MyApplication.mMRoomRes = new ArrayList<>();
        MyApplication.mInfraredDevices = new ArrayList<>();
        MyApplication.mCurGateway = MyApplication.CLOUD_HOST;
    }

    /** Sends one json.php request to the gateway stand-in and returns its reply. */
    public static JsonObject call(String sClass, String sMethod, Object... fields) {
        JsonObject arg = new JsonObject();
        arg.addProperty("s_class", sClass);
        arg.addProperty("s_method", sMethod);
        for (int i = 0; i < fields.length; i += 2) {
            arg.addProperty((String) fields[i], String.valueOf(fields[i + 1]));
        }
        JsonObject body = new JsonObject();
        body.add("a_arg", arg);
        return new JsonParser().parse(Servers.GATEWAY.handle(body.toString())).getAsJsonObject();
    }

    /** Registers the phone with the password (if it is new) and returns the f_login reply. */
    public static MLoginRes register(String phone, String password) {
        call("c_user", "f_get_sms_code", "i_user_id", "0", "s_api_key", "", "s_phone", phone);
        call("c_user", "f_regist", "i_user_id", "0", "s_api_key", "", "s_user_name", phone,
                "s_password", password, "s_sms_code", Servers.GATEWAY.smsCode(phone));
        JsonObject login = call("c_user", "f_login", "i_user_id", "0", "s_api_key", "",
                "s_user_name", phone, "s_password", password);
        return new Gson().fromJson(login, MLoginRes.class);
    }

    /** Registers and stores the login in the app, as a finished log-in would have. */
    public static MLoginRes storeLogin(String phone, String password) {
        MLoginRes login = register(phone, password);
        PreferenceManager.getInstance().setCurrentUserInfo(login);
        return login;
    }
}
