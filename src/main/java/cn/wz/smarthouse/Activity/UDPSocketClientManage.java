/*
 * Discovers gateways over UDP. send() transmits the JSON body {"service":"GateWaySearch"} from a
 * fresh DatagramSocket on a background Thread_Send. Connect() joins the multicast group
 * BaseApplication.MULTICAST_HOST on the receive port and starts reRunnable, which passes replies
 * carrying the same service name to OnReceiverCallBack. Each bind, send and close outcome is
 * stored in mLastNetworkState and reported through OnConnectStatusCallBack. Ports and the send
 * target are static, so the setters change them for every instance.
 */
package cn.wz.smarthouse.Activity;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wz.smarthouse.AppConfig.BaseApplication;

public class UDPSocketClientManage {
    public final static String TAG = "UDP";
    private static int Rec_LOCAL_PORT_AUDIO = 9999;
    /**
     * Used only as the send destination; Connect() joins BaseApplication.MULTICAST_HOST directly,
     * so setServerIp does not change which group is joined.
     */
    private static String SERVER_IP = BaseApplication.MULTICAST_HOST;
    /**
     * Serves as both the local port the send socket binds to and the destination port of the
     * packet.
     */
    private static int Send_LOCAL_PORT_AUDIO = 6666;
    public enum NetworkState {
        UDP_SEND_ERROR,

        UDP_SEND_SUCCESS,

        UDP_SEND_DISCONNECT_SUCCEED,

        UDP_BIND_SUCCEED,

        UDP_BIND_FAILLD,

        UDP_BIND_DISCONNECT_SUCCEED
    }

    NetworkState mLastNetworkState;

    private MulticastSocket msocketRecClient = null;
    private DatagramSocket msocketSendClient = null;
    private DatagramPacket Packet_Receive = null;
    SocketConnectListener2 mConnectListener = null;

    private JSONObject sendBody;


    public UDPSocketClientManage() {
        init();
    }

    private void init() {
        //组装通讯消息体
        sendBody = new JSONObject();
        try {
            sendBody.put("service", "GateWaySearch");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //设置端口号
    public void setRecPort(int recPort) {
        // The field is static, so this assignment affects every instance and only takes effect on
        // the next Connect().
        this.Rec_LOCAL_PORT_AUDIO = recPort;
    }
    //设置端口号
    public void setSendPort(int sendPort) {
        this.Send_LOCAL_PORT_AUDIO = sendPort;
    }
    //设置发送目标的IP地址
    public void setServerIp(String localIp) {
        // Read when each Thread_Send runs, so a change applies to sends that have not yet reached
        // setAddress.
        this.SERVER_IP = localIp;
    }

    //注册事件
    public void RegSocketConnectListener(SocketConnectListener2 Listener) {
        mConnectListener = Listener;
    }

    //连接
    public void Connect() {

        Log.i("UDP", "UDP Binding");
        try {
            //组播地址
            InetAddress broadcastAddress = InetAddress.getByName(BaseApplication.MULTICAST_HOST);
            /* 初始化本地 MulticastSocket */
            msocketRecClient = new MulticastSocket(Rec_LOCAL_PORT_AUDIO);
            // Receiving multicast traffic on the port requires joining the group first.
            msocketRecClient.joinGroup(broadcastAddress);
            /* 初始化接收数据的 DatagramPacket */
            byte[] Buffer_Receive = new byte[1024];
            // The single packet, with a 1024-byte buffer, is reused for every receive, so a longer
            // reply is truncated.
            Packet_Receive = new DatagramPacket(Buffer_Receive, Buffer_Receive.length);


            mLastNetworkState = NetworkState.UDP_BIND_SUCCEED;
            Log.i("UDP", "UDP Bind Success");
        } catch (IOException e) {
            mLastNetworkState = NetworkState.UDP_BIND_FAILLD;
            Log.i("UDP", "UDP Bind Failld");
            Log.e("Show", e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            mLastNetworkState = NetworkState.UDP_BIND_FAILLD;
            Log.i("UDP", "UDP Bind Failld");
            Log.e("Show", e.toString());
            e.printStackTrace();
        }

        // Closes a socket created before a later step failed, leaving the field null so that no
        // receive thread is started below.
        if (mLastNetworkState == NetworkState.UDP_BIND_FAILLD && msocketRecClient != null) {
            msocketRecClient.close();
            msocketRecClient = null;
        }

        // The listener learns the bind result on both success and failure; this call is
        // null-checked, unlike the later callbacks.
        if (mConnectListener != null) {
            mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
        }

        //开始监听是否接收数据
        if (msocketRecClient != null) {
        // 如果没关闭，则启动线程不断接收数据
             new Thread(reRunnable).start();
        }

    }

    public NetworkState getLastNetworkState() {
        return mLastNetworkState;
    }

 public  void send() {
        //获取消息体的byte及长度
        byte[] expserByte = this.sendBody.toString().getBytes();
        int size = expserByte.length;
        Thread_Send threadSend;
        try {
            // Each call binds a new socket to the fixed send port. If that port is still held, the
            // SocketException is only printed: no thread starts and no status callback is made.
            msocketSendClient = new DatagramSocket(Send_LOCAL_PORT_AUDIO);
            threadSend = new Thread_Send(expserByte, size);
            new Thread(threadSend).start();
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    // thread to receive data
    Runnable reRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs until the receive socket is closed. Only replies whose "service" equals "GateWaySearch" reach
            // the listener; other JSON is dropped silently and non-JSON is printed.
            MulticastSocket socket = msocketRecClient;
            // Captured once, so after CloseRecClient closes this socket, the pending receive
            // throws, isClosed becomes true and the loop ends. Callbacks from here run on this
            // thread, not the UI thread.
            while (socket != null && !socket.isClosed()) {
                JSONObject recBody;
                try {
                    if (Packet_Receive != null) {
                        Log.e("xxx","on");
                        socket.receive(Packet_Receive); // 等待接收
                        // socket阻塞
                        InetSocketAddress remoteSocket = (InetSocketAddress) Packet_Receive
                                .getSocketAddress();
                        // A zero-length datagram is skipped without attempting JSON parsing.
                        int len = Packet_Receive.getLength();
                        if (len > 0) { // 不为零，说明有信息
                            String msg = new String(Packet_Receive.getData(), 0, len);

                            JSONObject js = new JSONObject(msg);
                            if(js.has("service"))
                            {
                                if(js.getString("service").equals("GateWaySearch")){
                                    recBody = js;
                                    // mConnectListener must be registered before Connect(),
                                    // because it is called here without a null check.
                                    mConnectListener.OnReceiverCallBack(recBody);
                                }
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("Show", e.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };




    // thread to send
    private class Thread_Send implements Runnable {
        private byte[] Buffer_Send = new byte[1024];

        private DatagramPacket Packet_Send = new DatagramPacket(Buffer_Send, Buffer_Send.length);

        /**
         * @param body
         *            发送包中的内容
         * @param len
         *            发送包的有效长度
         */

        public Thread_Send(byte[] body, int len) {

            // setData swaps in the caller's array, replacing the 1024-byte buffer made by the
            // field initializer; setLength then limits the packet to len bytes, which send()
            // passes as the full body length.
            this.Packet_Send.setData(body);

            this.Packet_Send.setLength(len);

        }

        public void run() {

            try {

                /* 设定该数据包将发送给指定服务器的指定端口 */
                this.Packet_Send.setPort(Send_LOCAL_PORT_AUDIO);

                // The host name is resolved on this send thread; a failed lookup ends in the
                // UnknownHostException handler below.
                this.Packet_Send.setAddress(InetAddress.getByName(SERVER_IP));

                /* 发送数据 */

                if (msocketSendClient != null) {
                    msocketSendClient.send(this.Packet_Send);
                    // A successful send yields two callbacks in order: UDP_SEND_SUCCESS here, then
                    // UDP_SEND_DISCONNECT_SUCCEED from CloseSendClient.
                    mLastNetworkState = NetworkState.UDP_SEND_SUCCESS;

                    mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
                    Log.i("UDP", "UDP Send Success");
                    // After a successful send the socket is closed here; each send() opens its
                    // own.
                    CloseSendClient();
                } else {
                    Log.i("UDP", "UDP Send failler");
                    mLastNetworkState = NetworkState.UDP_SEND_ERROR;

                    mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
                }
            } catch (UnknownHostException e) {
                Log.i("UDP", "UDP Send failler");
                // On failure the socket is closed but stays in the field, and no disconnect status
                // is sent; the next send() assigns a new socket.
                if (msocketSendClient != null) msocketSendClient.close();
                e.printStackTrace();
                mLastNetworkState = NetworkState.UDP_SEND_ERROR;

                mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
            } catch (IOException e) {
                Log.i("UDP", "UDP Send failler");
                if (msocketSendClient != null) msocketSendClient.close();
                e.printStackTrace();
                mLastNetworkState = NetworkState.UDP_SEND_ERROR;

                mConnectListener.OnConnectStatusCallBack(mLastNetworkState);
            }

        }
    }


    // RecClient
    public void CloseRecClient() {
        // close socket
        Log.i("UDP", "UDP Rec Close");
        // A second call finds the field null and does nothing, so the disconnect status is
        // reported at most once per Connect().
        if (msocketRecClient != null && !msocketRecClient.isClosed()) {
            msocketRecClient.close();
        }

        if (msocketRecClient != null) {// 关闭接收Socket
            msocketRecClient = null;
            mLastNetworkState = NetworkState.UDP_BIND_DISCONNECT_SUCCEED;
            mConnectListener.
                    OnConnectStatusCallBack(mLastNetworkState);
        }

    }

    // SendClient
    private void CloseSendClient() {
        // close socket
        Log.i("UDP", "UDP Send Close");
        // Dereferences msocketSendClient before its null check, so it relies on the caller,
        // Thread_Send, having just seen the field non-null.
        if (!msocketSendClient.isClosed()) {
            msocketSendClient.close();
        }

        if (msocketSendClient != null) {// 关闭发送Socket
            msocketSendClient = null;

            mLastNetworkState = NetworkState.UDP_SEND_DISCONNECT_SUCCEED;
            mConnectListener.
                    OnConnectStatusCallBack(mLastNetworkState);
        }

    }

}
