/*
 * Keeps one shared MQTT client for the app, created lazily through getInstance. creatConnect
 * builds and connects that client with an in-memory store and a callback that hands each incoming
 * message to RxBus. subscribe then works on whichever client creatConnect last stored. release
 * disconnects and closes that client and forgets the instance.
 */
package cn.wz.smarthouse.common.utils;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

/**
 * The one MQTT connection to the gateway's broker. Every message that arrives is posted on RxBus
 * code 100 for the screens that show device events.
 */
public class MqttManager {
    private static final String TAG = "MqttManager";
    private static MqttManager mInstance;
    private MqttClient client;

    public static synchronized MqttManager getInstance() {
        if (mInstance == null) {
            mInstance = new MqttManager();
        }
        return mInstance;
    }

    /**
     * Connects to the broker; user and password may be null. Returns whether it is connected.
     */
    public boolean creatConnect(String url, String userName, String password, String clientId) {
        // Only a live connection is reused; a client that exists but has dropped falls through and
        // is replaced.
        if (client != null && client.isConnected()) {
            return true;
        }
        // Closes any earlier client before a new one is assigned, so the old one's resources are
        // released.
        closeClient();
        try {
            MqttConnectOptions options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connections, so
            // subscribe has to be called again after each new connect.
            options.setCleanSession(true);
            options.setKeepAliveInterval(20);
            options.setConnectionTimeout(3);
            if (userName != null) {
                options.setUserName(userName);
            }
            if (password != null) {
                options.setPassword(password.toCharArray());
            }
            // MemoryPersistence holds in-flight message state in memory only, so nothing is
            // written to storage.
            client = new MqttClient(url, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    // Only logs; no reconnect is tried here, but isConnected then reads false, so
                    // the next creatConnect builds a new client.
                    Log.e(TAG, "connection lost: " + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Every message is posted as the whole MqttMessage, whatever its topic;
                    // receivers on code 100 must sort by content.
                    RxBus.getInstance().post(100, message);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // Blocking call that returns once connected or throws; the 3 second timeout bounds the
            // wait.
            client.connect(options);
            return true;
        } catch (MqttException e) {
            Log.e(TAG, "connect " + url + ": " + e);
            // A failed client is closed and nulled so the next attempt starts from nothing.
            closeClient();
            return false;
        }
    }

    private void closeClient() {
        if (client != null) {
            try {
                client.close();
            } catch (MqttException e) {
                Log.e(TAG, "close: " + e);
            }
        }
        // Set to null even when close threw.
        client = null;
    }

    public void subscribe(String topic, int qos) {
        try {
            client.subscribe(topic, qos);
        } catch (MqttException e) {
            // Errors are only logged, so the caller gets no signal that the subscription failed.
            Log.e(TAG, "subscribe " + topic + ": " + e);
        }
    }

    /**
     * Disconnects and drops the connection; the next getInstance starts afresh.
     */
    public static synchronized void release() {
        if (mInstance != null && mInstance.client != null) {
            try {
                if (mInstance.client.isConnected()) {
                    // Disconnect comes first because Paho refuses to close a client that is still
                    // connected.
                    mInstance.client.disconnect();
                }
                mInstance.client.close();
            } catch (MqttException e) {
                Log.e(TAG, "release: " + e);
            }
        }
        // Cleared even if disconnect or close threw.
        mInstance = null;
    }
}
