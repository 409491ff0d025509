/*
 * Sends UDP datagrams from an Android device: one-shot unicast text messages to a given host and
 * port, and a fixed JSON gateway-search message to a multicast group on port 6666. Each send first
 * calls allowMulticast to acquire a Wi-Fi multicast lock, then opens a fresh socket and sends one
 * packet. In finally, it closes the socket and releases the lock. Failures are logged and
 * swallowed rather than thrown, and the group send records its outcome in mLastNetworkState.
 */
package cn.wz.smarthouse.UDP;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import cn.wz.smarthouse.AppConfig.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class TUdpSender {

    public static final String TAG = "UDP";
    private static final int BUF_LENGTH = 1024;

    WifiManager wifiManager;

    WifiManager.MulticastLock multicastLock;

    private byte[] bufClient = new byte[BUF_LENGTH];
    private byte[] bufServer = new byte[BUF_LENGTH];
    private byte[] receiveData = new byte[256];
    private MulticastSocket skt = null;
    /**
     * Built only by the Activity constructor around bufClient, so it stays null when the
     * WifiManager constructor is used.
     */
    private DatagramPacket dpClientReceive;

    SocketConnectListener mConnectListener;

    /**
     * Set to SUCCESS or FAILLD by DoSendGroupMsg after each attempt; holds its default null until
     * the first group send.
     */
    NetworkState mLastNetworkState;

    /**
     * Takes the WifiManager from the application context rather than the Activity itself.
     */
    public TUdpSender ( Activity Act ) {
        mConnectListener = null;
        wifiManager = ( WifiManager ) Act.getApplicationContext( ).getSystemService( Context.WIFI_SERVICE );
        dpClientReceive = new DatagramPacket( bufClient, bufClient.length );
    }

    public TUdpSender ( WifiManager wifiManager ) {
        mConnectListener = null;
        this.wifiManager = wifiManager;
    }

    interface SocketConnectListener{
        void OnConnectStatusCallBack( NetworkState status );
    }

    public void RegSocketConnectListener( SocketConnectListener Listener ) {
        mConnectListener = Listener;
    }

    public enum NetworkState {
        SUCCESS,
        FAILLD
    }


    /**
     * The message is encoded with the platform default charset, and ip may be a host name resolved
     * through InetAddress. Each call acquires its own multicast lock and releases it in finally,
     * even though the send is unicast.
     */
    public void DoSendMsg( String ip, int port, String msg ) {
        allowMulticast( );

        DatagramSocket ds = null;
        try {
            ds = new DatagramSocket( );
            DatagramPacket dp = new DatagramPacket( msg.getBytes( ), msg.getBytes( ).length,
                    InetAddress.getByName( ip ), port );
            ds.send( dp );
            Log.i( TAG, "UDP Bind Success" );
        } catch ( Exception e ) {
            Log.i( TAG, "UDP Bind Failld" );
        }finally {
            // If socket creation threw, ds is still null; the resulting exception is caught here,
            // so cleanup continues to the lock release.
            try{
                ds.close();
            }catch ( Exception e ){
                Log.i( TAG, "UDP Close Failld" );
            }
            try {
                multicastLock.release( );
            }catch ( Exception e ){
                Log.i( TAG, "Lock Failld" );
            }
        }
    }



    public void DoSendGroupMsg( ) {


        allowMulticast( );

        try {
            // Binds local port 6666, the same port the packet targets, so the call fails if
            // another socket already holds that port.
            skt = new MulticastSocket( 6666 );

            InetAddress group = InetAddress.getByName( BaseApplication.MULTICAST_HOST );

//          将本机加入组播
            if ( group.isMulticastAddress( ) ) skt.joinGroup( group );

//          发送组播消息

            skt.setLoopbackMode( false );

            DatagramPacket packet = new DatagramPacket(
                    "{\"service\": \"GateWaySearch\"}".getBytes( ),
                    "{\"service\": \"GateWaySearch\"}".getBytes( ).length,
                    InetAddress.getByName( BaseApplication.MULTICAST_HOST ),
                    6666 );
            skt.send( packet );
            Log.e( TAG, "UDP Bind Success" );
            // Reached only after send returned without an exception.
            mLastNetworkState = NetworkState.SUCCESS;
        } catch ( Exception e ) {
            e.printStackTrace( );
            Log.i( TAG, "UDP Bind Failld" );
            mLastNetworkState = NetworkState.FAILLD;
            Log.e( "Show",e.toString() );
        }finally {
            // skt is null when the MulticastSocket constructor failed; the exception this causes
            // is caught and logged.
            try{
                skt.close();
            }catch ( Exception e ){
                Log.i( TAG, "UDP Close Failld" );
                Log.e( "Show",e.toString() );
            }
            try {
                multicastLock.release( );
            }catch ( Exception e ){
                Log.i( TAG, "Lock Failld" );
                Log.e( "Show",e.toString() );
            }

        }
    }

    /**
     * Creates a new lock on every call and overwrites the field. If creation or acquire fails, the
     * field keeps the previous or a null lock, and the caller's later release error is only
     * logged.
     */
    private void allowMulticast( ) {
        try
        {
            multicastLock = wifiManager.createMulticastLock( "multicast.test" );
            multicastLock.acquire( );
        }catch ( Exception e ){
            Log.i( TAG, "Initialization  Failld" );
            Log.e( "Show",e.toString() );
        }
    }

    /**
     * Convenience entry that builds a throwaway sender per call, so no state survives between
     * searches.
     */
    public static void DoSendUdpGroupMsg( Activity Act) {

        TUdpSender Socket = new TUdpSender( Act );
        Socket.DoSendGroupMsg( );
    }

    /**
     * Decodes only the packet's valid region (offset to length) as UTF-8 and collects it into a
     * String. For example, a 100-byte ASCII payload gives one read of 100 chars, which is below
     * 65536, so the loop breaks after one pass.
     */
    private String createReceiveData( DatagramPacket Pack ) throws IOException {

        InputStream bais = new DataInputStream( new ByteArrayInputStream( Pack.getData( ),
                Pack.getOffset( ),
                Pack.getLength( ) ) );

        Reader reader = new InputStreamReader( bais, "UTF-8" );

        char[] chars = new char[ 65536 ];
        StringBuffer sb = new StringBuffer( );

        int begin = 0;
        int length = 0;
        while ( -1 < ( length = reader.read( chars, begin, chars.length ) ) ) {
            sb.append( chars, begin, length );
            // A read shorter than the buffer is taken as the end of input; a read that fills all
            // 65536 chars loops again.
            if ( length < chars.length )
                break;
        }


        return sb.toString( );
    }
}
