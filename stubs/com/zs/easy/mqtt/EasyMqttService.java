/*
 * Stand-in for EasyMqttService of the zs EasyMqttService library (com.zs.easy.mqtt): an MQTT client
 * built with EasyMqttService.Builder (server URL, client id, clean session, automatic reconnect)
 * that hands on to Eclipse Paho's MqttAsyncClient. connect reports to an IEasyMqttCallBack on the
 * main thread; publish, subscribe, disconnect, close and isConnected go to the Paho client.
 * Only the members the app calls.
 */
package com.zs.easy.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class EasyMqttService {

    private static final String TAG = "EasyMqttService";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MqttConnectOptions conOpt = new MqttConnectOptions();
    private MqttAsyncClient client;

    private EasyMqttService(Builder builder) {
        conOpt.setCleanSession(builder.cleanSession);
        conOpt.setAutomaticReconnect(builder.autoReconnect);
        try {
            // This stub talks to Paho's MqttAsyncClient directly. The library wraps Paho's Android
            // service client, so this version needs no MQTT service declared in the manifest.
            client = new MqttAsyncClient(builder.serverUrl, builder.clientId, new MemoryPersistence());
        } catch (MqttException e) {
            Log.e(TAG, "cannot create the MQTT client for " + builder.serverUrl, e);
        }
    }

    public void connect(final IEasyMqttCallBack starMQTTCallBack) {
        if (client == null || client.isConnected()) {
            return;
        }
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(final Throwable cause) {
                mainHandler.post(() -> starMQTTCallBack.connectionLost(cause));
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                final String text = new String(message.getPayload());
                final int qos = message.getQos();
                mainHandler.post(() -> starMQTTCallBack.messageArrived(topic, text, qos));
            }

            @Override
            public void deliveryComplete(final IMqttDeliveryToken token) {
                mainHandler.post(() -> starMQTTCallBack.deliveryComplete(token));
            }
        });
        try {
            client.connect(conOpt, null, new IMqttActionListener() {
                @Override
                public void onSuccess(final IMqttToken asyncActionToken) {
                    mainHandler.post(() -> starMQTTCallBack.connectSuccess(asyncActionToken));
                }

                @Override
                public void onFailure(final IMqttToken asyncActionToken, final Throwable exception) {
                    mainHandler.post(() -> starMQTTCallBack.connectFailed(asyncActionToken, exception));
                }
            });
        } catch (MqttException e) {
            starMQTTCallBack.connectFailed(null, e);
        }
    }

    public void disconnect() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException e) {
            Log.e(TAG, "disconnect failed", e);
        }
    }

    /** Frees the client; it has to be disconnected first. */
    public void close() {
        try {
            if (client != null) {
                client.close();
            }
        } catch (MqttException e) {
            Log.e(TAG, "close failed", e);
        }
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    /** Argument order as the app calls it: topic first, then the message text. */
    public void publish(String topic, String msg, int qos, boolean retained) {
        try {
            if (client != null) {
                client.publish(topic, msg.getBytes(), qos, retained);
            }
        } catch (MqttException e) {
            Log.e(TAG, "publish to " + topic + " failed", e);
        }
    }

    public void subscribe(String[] topics, int[] qos) {
        try {
            if (client != null) {
                client.subscribe(topics, qos);
            }
        } catch (MqttException e) {
            Log.e(TAG, "subscribe failed", e);
        }
    }

    public static final class Builder {

        private String serverUrl;
        private String clientId;
        private boolean cleanSession;
        private boolean autoReconnect;

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder cleanSession(boolean cleanSession) {
            this.cleanSession = cleanSession;
            return this;
        }

        public Builder autoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        /**
         * This stub ignores the context. The library needs it to create its Android service
         * client.
         */
        public EasyMqttService bulid(Context context) {
            return new EasyMqttService(this);
        }
    }
}
