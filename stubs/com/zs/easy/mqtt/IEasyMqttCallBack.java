/*
 * Stand-in for IEasyMqttCallBack of the zs EasyMqttService library (com.zs.easy.mqtt): what
 * EasyMqttService.connect reports, on the main thread: incoming messages (topic, text, qos),
 * connect success or failure, delivery of published messages and a lost connection.
 */
package com.zs.easy.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface IEasyMqttCallBack {

    void messageArrived(String topic, String message, int qos);

    void connectionLost(Throwable arg0);

    void deliveryComplete(IMqttDeliveryToken arg0);

    void connectSuccess(IMqttToken arg0);

    void connectFailed(IMqttToken arg0, Throwable arg1);
}
