/*
 * Wraps one Paho MqttClient in a lazily created shared instance that holds the client, its connect
 * options and the callback to attach. createConnect stores the credentials and the fixed topic
 * list, builds the options, replaces any old client, connects and subscribes. reconnect reuses
 * those options and topics, so createConnect must have run first. publish connects through
 * createConnect when there is no client and reconnects a dropped one before sending. setmCallback
 * must be called before createConnect or reconnect for its callback to be attached.
 */
package cn.wz.smarthouse.Mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class MqttManager {
    /**
     * The shared instance: getInstance creates it on the first call, and release clears it so the
     * next getInstance builds a fresh one.
     */
    private static MqttManager mInstance = null;
    private MqttClient client;
    private MqttConnectOptions conOpt;
    private MqttCallback mCallback;

    private static String host = "http//:xxxxxxx.xxx.com";
    /**
     * These static settings are overwritten by each createConnect call, and publish reuses them
     * when it has to connect on its own.
     */
    private static String userName = null;
    private static String password = null;
    private static String[] topics;
    private static int[] qas;

    private Context context;
    private static final String TAG = "MQTT";

    public void setmCallback(MqttCallback callback) {
        this.mCallback=callback;
    }


    private MqttManager(Context mContext) {
        this.context = mContext;
    }

    /**
     * Later calls return the existing instance and ignore the context passed in.
     */
    public static MqttManager getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new MqttManager(mContext);
        }
        return mInstance;
    }

    /**
     * Disconnects and then drops the instance; any exception from disconnecting is silently
     * discarded.
     */
    public static void release() {
        try {
            if (mInstance != null) {
                mInstance.disConnect();
                mInstance = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 连接到服务器
     * @param mHost 服务器地址
     * @param username 用户名
     * @param password 密码
     * @param clientId 客户端ID
     */
    public boolean createConnect(String mHost, String username, String password,String clientId) {
        this.userName = username;
        this.password = password;
        this.topics =new String[]{"gateway"};
        this.qas=new int[]{0};
        // An already connected client is kept as it is, so a new host or client ID has no effect;
        // the credentials and topics above are still stored.
        if (client != null) {
            if (client.isConnected()) {
                return true;
            }
        }
        // 使用临时目录下的文件保存客户端状态
        String tmpDir = System.getProperty("java.io.tmpdir");
        MqttDefaultFilePersistence dataStore = new MqttDefaultFilePersistence(tmpDir);
        boolean flag=false;
        try {
            conOpt = new MqttConnectOptions();
            // 清除会话
            conOpt.setCleanSession(true);
            // 设置心跳间隔，单位为秒
            conOpt.setKeepAliveInterval(20);
            // Credentials are set only when non-null; otherwise the options keep their defaults.
            if (password != null) {
                conOpt.setPassword(this.password.toCharArray());
            }
            if (userName != null) {
                conOpt.setUserName(this.userName);
            }
            // A previous client that is not connected is closed before a new one replaces it.
            if (client != null) {
                try {
                    client.close();
                } catch (MqttException e) {
                    Log.e(TAG, "mq " + e.toString());
                }
                client = null;
            }
            client = new MqttClient(mHost, clientId, dataStore);
            // Attaches whatever callback setmCallback last stored.
            client.setCallback(mCallback);
            // The result comes only from doConnect; if the subscribe below throws, the error is
            // logged and the connect result is still returned.
            flag =  this.doConnect();
            client.subscribe(topics,qas);
        } catch (MqttException e) {
            Log.e(TAG, "mq : " + e.getMessage());
        }
        return flag;
    }

    /**
     * 连接到服务器
     */
    private boolean doConnect() {
        // MqttClient.connect blocks, so this returns true only when the connection completes; any
        // exception is logged and becomes false.
        boolean flag=false;
        if (client != null) {
            try {
                client.connect(conOpt);
                Log.e(TAG,"mq  to " + client.getServerURI() + " with client ID " + client.getClientId());
                flag=true;
            } catch (Exception e) {
                Log.e(TAG, "mq " + e.toString());
                e.printStackTrace();
            }
            return flag;
        }
        return flag;
    }

    /**
     * 发布消息
     *
     * @param topic 主题
     * @param qas 服务质量
     * @param msg 消息内容
     */
    public boolean publish(String topic,int qas, byte[] msg) {

        boolean flag=false;
        try {
            // 创建客户端对象
            if (client == null) {
                // With no client, this connects using the stored static settings and an empty
                // client ID.
                createConnect(host, userName, password, "");
                if (client == null) {
                    return flag;
                }
            }
            // reconnect handles its own errors, so a failed attempt shows up as an exception from
            // publish below, and the method then returns false.
            if(!client.isConnected()){
                reconnect();
            }
            // 创建消息对象
            MqttMessage message = new MqttMessage(msg);
            // 设置消息的服务质量
            message.setQos(qas);
            // 发布消息
            client.publish(topic, message);
            flag=true;
        } catch (MqttException e) {
            Log.e("mq", e.toString());
        }
        return flag;
    }

    /**
     * 订阅某个主题
     * @param topic 主题
     * @param qas 服务质量
     */
    private boolean subscribe(String topic,int qas) {
        // Subscribes only on a connected client; a client that is not connected and a failed
        // subscribe both return false, with nothing logged.
        boolean flag=false;
        if(client!=null&&client.isConnected()) {
            Log.d(TAG, "Subscribing to topic \"" + topic + "\"" + " qas " + qas);
            try {
                client.subscribe(topic, qas);
                flag = true;
            } catch (MqttException e) {

            }
        }
        return flag;
    }


    /**
     * 订阅多个主题
     * @param topic 主题
     * @param qas 服务质量
     */
    private boolean subscribe(String[] topic,int[] qas) {
        // Each topic is paired with the QoS at the same index, for example {"gateway"} with {0}.
        boolean flag=false;
        if(client!=null&&client.isConnected()) {
            try {
                client.subscribe(topic, qas);
                flag = true;
            } catch (MqttException e) {

            }
        }
        return flag;
    }

    /**
     * 断开连接 ―― 手动断开连接，不会自动重连
     */
    public void disConnect() throws MqttException{
        // Only a connected client is disconnected, and errors reach the caller; the client object
        // is kept for reconnect.
        if (client != null && client.isConnected()) {
            client.disconnect();
        }
    }

    public void close() {
        // Does the same as disConnect but logs errors instead of throwing them.
        if (client != null && client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                Log.e(TAG, "mq " + e.toString());
                e.printStackTrace();
            }
        }
    }

    public void reconnect() {
        // Re-attaches the current callback and resubscribes to the stored topics; because the
        // session is clean, earlier subscriptions are not kept across connects.
        if (client != null && !client.isConnected()) {
            try {
                client.setCallback(mCallback);
                client.connect(conOpt);
                client.subscribe(topics,qas);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

}
