/*
 * Callback pair: one receives parsed JSON messages, the other connection-state changes.
 */
package cn.wz.smarthouse.Activity;

import org.json.JSONObject;

interface SocketConnectListener {

    void OnReceiverCallBack(JSONObject sender);

    void OnConnectStatusCallBack(TUdpRecevier.NetworkState type);
}
