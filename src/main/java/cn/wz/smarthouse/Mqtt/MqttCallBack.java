/*
 * Declares callbacks for MQTT events: an arrived message with its topic, text and QoS level,
 * connect success or failure, delivery completion and connection loss.
 */
package cn.wz.smarthouse.Mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface MqttCallBack {
    void messageArrived(String topic, String message,int qas);
    void connectSuccess(IMqttToken token);
    void connectFailed(IMqttToken token,Throwable exception);
    void deliveryComplete(IMqttDeliveryToken token);
    void connectionLost(Throwable cause);
}
