/*
 * Same callback pair as SocketConnectListener, but states use UDPSocketClientManage.NetworkState.
 */
package cn.wz.smarthouse.Activity;

import org.json.JSONObject;

interface SocketConnectListener2 {

    void OnReceiverCallBack(JSONObject sender);

    void OnConnectStatusCallBack(UDPSocketClientManage.NetworkState type);
}
