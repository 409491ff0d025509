package cn.wz.smarthouse.Net.Util;

import cn.wz.smarthouse.util.ToastUtil;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Reads the raw replies of the String endpoints: the REST server's {code,msg,data} (code 0 is
 * success) and the gateway's LAN replies ({"Success":true|false,...}).
 */
public class CheckResposeMsg {

    private CheckResposeMsg() {
    }

    public static boolean msgIsOk(String response) {
        try {
            return new JSONObject(response).getString("code").equals("0");
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMsg(String response) {
        try {
            return new JSONObject(response).optString("msg");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean msgIsSuccess(String response) {
        try {
            return new JSONObject(response).getBoolean("Success");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows why a request failed: the server's message, or that the network could not be reached.
     */
    public static void showExceptionInfo(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException) {
            ToastUtil.show(e.getMessage());
        } else if (e instanceof HttpException || e instanceof IOException) {
            ToastUtil.show("网络连接失败");
        } else {
            ToastUtil.show("数据解析失败");
        }
    }
}
