/*
 * Stand-in for the older generation's ZigBee gateway on the LAN, as the app talks to it: it answers the UDP
 * search datagram {"service":"GateWaySearch"} (UDP/TUdpSender, port 6666) with its ip and mac to port 9999
 * (read by Activity/TUdpRecevier and GateWayManageActivity), answers POST :10006/DeviceController
 * {"Service":"OpenJoin","GateWayMac":...} (Net/api/RxJavaApiUDP) by opening its join window, and reports each
 * sub-device that joins while the window is open as an "AddDevice" message (Bean/Json_Bean form) on the MQTT
 * topic "gateway". Sub-devices are the ones a test queues. It only binds and sends on 127.0.0.0/8.
 */
package standin.lan;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GatewayDevice {
    public static final int SEARCH_PORT = 6666;
    public static final int REPLY_PORT = 9999;
    public static final int HTTP_PORT = 10006;
    public static final String TOPIC = "gateway";
    /* The app shows about 100 s of progress after OpenJoin; the join window stays open as long. */
    private static final long JOIN_MILLIS = 100_000;

    private final String mac;
    private InetAddress address;
    private DatagramSocket udp;
    private HttpServer http;
    private MqttClient mqtt;
    private long joinUntil;
    private final List<String> queue = new ArrayList<>();

    public GatewayDevice(String mac) {
        this.mac = mac;
    }

    public String mac() {
        return mac;
    }

    /** Binds UDP bindAddress:6666 and HTTP bindAddress:10006; bindAddress must be a 127.x.x.x address. */
    public synchronized void start(String bindAddress, String brokerUrl) throws IOException {
        address = InetAddress.getByName(bindAddress);
        if (!address.isLoopbackAddress()) throw new IllegalArgumentException("not a loopback address: " + bindAddress);
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);   // the app's MulticastSocket(6666) sets SO_REUSEADDR as well
        udp.bind(new InetSocketAddress(address, SEARCH_PORT));
        DatagramSocket socket = udp;
        Thread t = new Thread(() -> listen(socket), "standin-gateway-udp");
        t.setDaemon(true);
        t.start();
        http = HttpServer.create(new InetSocketAddress(address, HTTP_PORT), 0);
        http.createContext("/DeviceController", this::deviceController);
        http.start();
        try {
            mqtt = new MqttClient(brokerUrl, "standin-gateway-" + System.nanoTime(), new MemoryPersistence());
            connect(mqtt);
        } catch (Exception e) {
            System.err.println("standin.lan: MQTT " + brokerUrl + ": " + e);
        }
    }

    public synchronized void stop() {
        if (udp != null) udp.close();
        if (http != null) http.stop(0);
        try {
            if (mqtt != null) {
                if (mqtt.isConnected()) mqtt.disconnect();
                mqtt.close();
            }
        } catch (Exception ignored) {
        }
        udp = null;
        http = null;
        mqtt = null;
    }

    /** Closes the join window and forgets queued devices. */
    public synchronized void reset() {
        joinUntil = 0;
        queue.clear();
    }

    /**
     * A sub-device that asks to join: reported at once while the join window is open, otherwise at the next
     * OpenJoin. Points are numbered 1..n, one per ZoneType.
     */
    public void queueDevice(String deviceMac, String deviceType, String network, String... zoneTypes) {
        JsonObject o = new JsonObject();
        o.addProperty("Service", "AddDevice");
        o.addProperty("Success", true);
        o.addProperty("DeviceName", "");
        o.addProperty("Mac", deviceMac);
        o.addProperty("Network", network);
        o.addProperty("Points", String.valueOf(zoneTypes.length));
        o.addProperty("DeviceType", deviceType);
        o.addProperty("UpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("GatewayMac", mac);
        JsonArray list = new JsonArray();
        for (int n = 0; n < zoneTypes.length; n++) {
            JsonObject p = new JsonObject();
            p.addProperty("Point", String.valueOf(n + 1));
            p.addProperty("ZoneType", zoneTypes[n]);
            p.addProperty("PointName", "");
            p.add("PointCharacter", new JsonArray());
            list.add(p);
        }
        o.add("PointList", list);
        queueDevice(o.toString());
    }

    /** As above, with the AddDevice message given as it is to be sent. */
    public void queueDevice(String addDeviceJson) {
        synchronized (this) {
            queue.add(addDeviceJson);
        }
        report();
    }

    private void listen(DatagramSocket socket) {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                JsonObject q = new JsonParser().parse(new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!q.has("service") || !q.get("service").getAsString().equals("GateWaySearch") || !in.getAddress().isLoopbackAddress()) continue;
                JsonObject r = new JsonObject();
                r.addProperty("service", "GateWaySearch");
                r.addProperty("ip", address.getHostAddress());
                r.addProperty("mac", mac);
                byte[] out = r.toString().getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(out, out.length, in.getAddress(), REPLY_PORT));
            } catch (Exception e) {
                if (!socket.isClosed()) System.err.println("standin.lan: UDP: " + e);
            }
        }
    }

    private void deviceController(HttpExchange ex) throws IOException {
        JsonObject r = new JsonObject();
        boolean opened = false;
        try {
            JsonObject q = new JsonParser().parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            String service = q.has("Service") ? q.get("Service").getAsString() : "";
            r.addProperty("Service", service);
            r.addProperty("GateWayMac", mac);
            if (!service.equals("OpenJoin")) {
                r.addProperty("Success", false);
                r.addProperty("msg", "不支持的服务");
            } else if (!q.has("GateWayMac") || !q.get("GateWayMac").getAsString().equalsIgnoreCase(mac)) {
                r.addProperty("Success", false);
                r.addProperty("msg", "网关MAC不匹配");
            } else {
                synchronized (this) {
                    joinUntil = System.currentTimeMillis() + JOIN_MILLIS;
                }
                opened = true;
                r.addProperty("Success", true);
                r.addProperty("msg", "允许入网");
            }
        } catch (RuntimeException e) {
            r.addProperty("Success", false);
            r.addProperty("msg", "请求格式错误");
        }
        byte[] out = r.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        if (opened) report();
    }

    /** Publishes the queued devices if the join window is open. */
    private void report() {
        List<String> out = new ArrayList<>();
        MqttClient client;
        synchronized (this) {
            if (mqtt != null && System.currentTimeMillis() < joinUntil) {
                out.addAll(queue);
                queue.clear();
            }
            client = mqtt;
        }
        for (String payload : out) {
            try {
                synchronized (client) {
                    if (!client.isConnected()) connect(client);
                }
                client.publish(TOPIC, payload.getBytes(StandardCharsets.UTF_8), 0, false);
            } catch (Exception e) {
                System.err.println("standin.lan: MQTT publish: " + e);
            }
        }
    }

    private static void connect(MqttClient client) throws Exception {
        MqttConnectOptions o = new MqttConnectOptions();
        o.setCleanSession(true);
        client.connect(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
