/*
 * Listens for UDP datagrams on port 9999 after joining the multicast group
 * BaseApplication.MULTICAST_HOST, and hands each non-empty payload to a SocketConnectListener as a
 * JSONObject. DoStart binds the socket through DoInit and runs run() on a new thread. run() blocks
 * in receive and posts each datagram's text through DoOnReceiveMsg to the Handler built in the
 * constructor, which parses it on that Handler's thread. DoStop clears IsActived and closes the
 * socket, which makes the blocked receive throw and ends the loop.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wz.smarthouse.AppConfig.BaseApplication;

public class TUdpRecevier implements Runnable {
    private static final String BROADCAST_IP = BaseApplication.MULTICAST_HOST;
    protected static final String TAG = "UDP";
    private final int BROADCAST_PORT = 9999;
    private MulticastSocket socket = null;
    private InetAddress broadcastAddress = null;
    private static final int DATA_LEN = 4096;
    byte[] inBuff = new byte[DATA_LEN];
    private DatagramPacket inPacket = new DatagramPacket(inBuff, inBuff.length);

    public Boolean IsActived = false;
    private Handler RecMsgHabndler;
    SocketConnectListener mConnectListener = null;

    public void RegSocketConnectListener(SocketConnectListener Listener) {
        mConnectListener = Listener;
    }

    public enum NetworkState {

        UDP_SEND_ERROR,

        UDP_SEND_SUCCESS,

        UDP_SEND_DISCONNECT_SUCCEED,

        UDP_BIND_SUCCEED,

        UDP_BIND_FAILLD,

        UDP_BIND_DISCONNECT_SUCCEED
    }

    NetworkState mLastNetworkState;

    public TUdpRecevier() {
        // The no-argument Handler binds to the Looper of the thread running the constructor, so
        // the object must be built on a thread with a Looper, and listener calls happen on that
        // thread rather than the receive thread.
        RecMsgHabndler = new Handler() {
            public void handleMessage(Message msg) {
                // 这里是用来显示Socket通信中返回信息，这里Log只是将其显示进Log里，你可以根据自己需求更改
                Log.i("UDP", "Receive Success ");
                Log.e("UDP", msg.getData().getString("RecMsg"));
                JSONObject recBody = null;
                if (msg.getData().getString("RecMsg").length() > 0) {
                    try {
                        JSONObject js = new JSONObject(msg.getData().getString("RecMsg"));
                        recBody = js;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Text that is not valid JSON still reaches the listener, with recBody left
                    // null, while an empty payload is dropped by the length check. The listener
                    // must be registered before data arrives, because it is called without a null
                    // check.
                    mConnectListener.OnReceiverCallBack(recBody);
                }
            }
        };
    }

//初始化

    private void DoInit() {
        Log.e("UDP", "UDP Binding");
        try {
            socket = new MulticastSocket(BROADCAST_PORT);
            broadcastAddress = InetAddress.getByName(BROADCAST_IP);

            if (broadcastAddress.isMulticastAddress()) socket.joinGroup(broadcastAddress);
            // In MulticastSocket the argument to setLoopbackMode means disable, so false asks for
            // datagrams sent from this host to be looped back to it.
            socket.setLoopbackMode(false);

        } catch (Exception e) {
            Log.i("UDP", "UDP Bind Failld");
            Log.e("Show", e.toString());

        }

    }

    public void DoStart() {
        // A second DoStart while already active is ignored. DoInit catches its own exceptions, so
        // the thread is started even when binding failed.
        if (!IsActived) {
            try {
                DoInit();
                IsActived = true;
                new Thread(this).start();
            } catch (Exception e) {
                Log.i("UDP", "Start Failld");
                Log.e("Show", e.toString());
            }
        }
    }

    public void DoStop() {
        Log.i("UDP", "UDP Stop");
        // Calling DoStop when not active does nothing, so the call at the end of run() after an
        // explicit stop is harmless.
        if (IsActived) {
            try {
                Log.i("UDP", "Stopping");
                IsActived = false;
                socket.close();
                socket = null;
                Log.i("UDP", "Stop Success");
            } catch (Exception e) {
                Log.i("UDP", "Stop Failld");
                Log.e("Show", e.toString());
            }

        }

    }

    public void run() {
        // Kept in a local so this thread keeps its own socket after DoStop sets the field to null.
        final MulticastSocket mySocket = socket;

        while (true && IsActived) {
            try {
                inBuff = new byte[DATA_LEN];
                inPacket = new DatagramPacket(inBuff, inBuff.length);
                mySocket.receive(inPacket);
                // Only the received length is decoded, using the platform default charset. A
                // datagram longer than 4096 bytes is cut to the buffer size.
                String strMsg = new String(inBuff, 0, inPacket.getLength());
                DoOnReceiveMsg(strMsg);

            } catch (Exception e) {
                // Any exception ends the loop, including the one thrown when DoStop closes the
                // socket during receive.
                break;
            }

        }
        // Stops only when the field still holds this thread's socket, so a socket opened by a
        // later DoStart is left open. If binding failed, both are null: the first receive throws,
        // and DoStop still resets IsActived before its close fails.
        if (socket == mySocket) DoStop();
    }

    public void DoOnReceiveMsg(final String strMsg) {
        // .. 处理接收消息
        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putString("RecMsg", strMsg);
        msg.setData(b);
        RecMsgHabndler.sendMessage(msg);

    }

}
