/*
 * Stand-in for the smart-home app's gateway/cloud server: the json.php API that the app's
 * ApiService posts to (the cloud host, and each gateway's own json.php at its cable IP), plus the
 * gateway's MQTT events. It is a plain, small stand-in, not a rebuilt gateway: an in-process HTTP
 * server (POST /json.php with {"a_arg":{"s_class","s_method","i_user_id","s_api_key",...}},
 * replies {"s_code","s_message","a_result"}; GET of uploaded image paths) on 127.0.0.1 and any
 * further loopback address, one shared in-memory state built only from what the app sends
 * (JsonPhp has the method table), and events published with Paho to "FromGateway/<gateway i_id>"
 * on the broker given at start. The infrared key templates come from its own ir_codes.json.
 */
package standin.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class GatewayStandIn {

    public static final int DEFAULT_PORT = 80;
    /** Queued devices join this long after pairing opens (or after they are queued while it is open). */
    public static final long JOIN_DELAY_MS = 1000;

    /** One infrared code that went out through a learner (f_infrared_command or f_test_infrared_command). */
    public static final class IrCommand {
        public final String s_method;
        /** The learner device's i_id. */
        public final String i_device_id;
        /** The infrared device's i_id (f_infrared_command only). */
        public final String i_infrared_device_id;
        public final String s_button_name;
        /** The button number (f_infrared_command only). */
        public final String i_number;
        public final String s_src;

        IrCommand(String s_method, String i_device_id, String i_infrared_device_id, String s_button_name, String i_number, String s_src) {
            this.s_method = s_method;
            this.i_device_id = i_device_id;
            this.i_infrared_device_id = i_infrared_device_id;
            this.s_button_name = s_button_name;
            this.i_number = i_number;
            this.s_src = s_src;
        }

        @Override
        public String toString() {
            return s_method + " learner=" + i_device_id + " infrared=" + i_infrared_device_id + " button=" + s_button_name
                    + " number=" + i_number + " src=" + s_src;
        }
    }

    private final JsonPhp php = new JsonPhp(IrCodes.load());
    private final Map<String, HttpServer> servers = new LinkedHashMap<>();
    private final ExecutorService http = Executors.newCachedThreadPool(r -> daemon(r, "gateway-standin-http"));
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "gateway-standin-join"));
    private final Object mqttLock = new Object();
    private String cloudHost = "127.0.0.1";
    private int port = DEFAULT_PORT;
    private String mqttUrl;
    private MqttClient mqtt;

    /** Serves json.php on host:port (the cloud address) and publishes events to mqttUrl (null: none). */
    public synchronized void start(String host, int port, String mqttUrl) throws IOException {
        this.cloudHost = host;
        this.port = port;
        this.mqttUrl = mqttUrl;
        listen(host);
    }

    /** Serves the same json.php on one more address (a gateway's cable IP), on the start port. */
    public synchronized void listen(String ip) throws IOException {
        if (servers.containsKey(ip)) return;
        HttpServer server = HttpServer.create(new InetSocketAddress(ip, port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(http);
        server.start();
        servers.put(ip, server);
    }

    /** Stops every address and the MQTT connection; the state stays until reset(). */
    public synchronized void stop() {
        for (HttpServer server : servers.values()) server.stop(0);
        servers.clear();
        synchronized (mqttLock) {
            try {
                if (mqtt != null && mqtt.isConnected()) mqtt.disconnect();
                if (mqtt != null) mqtt.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqtt = null;
        }
    }

    /** Forgets all state: users, homes, devices, ..., SMS codes, gateway versions, queued devices, IR commands. */
    public void reset() {
        synchronized (php) {
            php.reset();
        }
    }

    /** Answers one json.php request body as the cloud address does. */
    public String handle(String requestJson) {
        return handle(requestJson, cloudHost);
    }

    String handle(String requestJson, String localAddress) {
        JsonObject reply;
        List<String[]> events;
        boolean joinDue;
        synchronized (php) {
            JsonObject arg = null;
            try {
                arg = new JsonParser().parse(requestJson).getAsJsonObject().getAsJsonObject("a_arg");
            } catch (RuntimeException e) {
                // answered below
            }
            reply = arg == null ? JsonPhp.reply("10000", "请求格式错误", null) : php.call(arg, localAddress);
            events = drain();
            joinDue = php.joinDue();
        }
        send(events);
        if (joinDue) scheduleJoin();
        return reply.toString();
    }

    /**
     * Queues a device that joins the gateway that opens pairing (f_enable) next, or the open one:
     * it is then stored with its endpoints 1..endpoints (each able to take the operations) and
     * announced with a "设备入网" event. Returns the device's i_id.
     */
    public String queueJoiningDevice(String s_type, String s_sub_type, String s_brand, String s_nic_name, int endpoints, String... operations) {
        String id;
        boolean joinDue;
        synchronized (php) {
            id = php.queue(s_type, s_sub_type, s_brand, s_nic_name, endpoints, operations);
            joinDue = php.joinDue();
        }
        if (joinDue) scheduleJoin();
        return id;
    }

    /** A sensor reading (e.g. temperature on endpoint 1, humidity on 2): stored and sent as a "设备上报" event. */
    public void publishReport(String deviceId, int endpoint, String value) {
        List<String[]> events;
        synchronized (php) {
            if (!php.report(deviceId, String.valueOf(endpoint), value)) {
                throw new IllegalArgumentException("no endpoint " + endpoint + " on device " + deviceId);
            }
            events = drain();
        }
        send(events);
    }

    /** The i_version that f_get_version answers on this address (a gateway's cable IP); unset: not a gateway. */
    public void setGatewayVersion(String ip, String version) {
        synchronized (php) {
            php.versions.put(ip, version);
        }
    }

    /** Marks a stored device offline (i_offline "1") or online again. */
    public void setOffline(String deviceId, boolean offline) {
        synchronized (php) {
            JsonObject d = php.db.get("device", deviceId);
            if (d == null) throw new IllegalArgumentException("no device " + deviceId);
            d.addProperty("i_offline", offline ? "1" : "0");
        }
    }

    /** The verification code last issued to the phone by f_get_sms_code and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (php) {
            return php.smsCodes.get(phone);
        }
    }

    /** The infrared codes sent so far, oldest first. */
    public List<IrCommand> irCommands() {
        synchronized (php) {
            return new ArrayList<>(php.irCommands);
        }
    }

    /** The rows of one table (user, home, room, gateway, device, endpoint, scene, scene_device, linkage,
     *  linkage_device, auth, message, suggestion, image, infrared, infrared_button) as JSON text. */
    public List<String> rows(String table) {
        synchronized (php) {
            List<String> out = new ArrayList<>();
            for (JsonObject row : php.db.list(table, null, null)) out.add(row.toString());
            return out;
        }
    }

    private List<String[]> drain() {
        List<String[]> events = new ArrayList<>(php.outbox);
        php.outbox.clear();
        return events;
    }

    private void scheduleJoin() {
        timer.schedule(() -> {
            List<String[]> events;
            synchronized (php) {
                php.joinQueued();
                events = drain();
            }
            send(events);
        }, JOIN_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private void send(List<String[]> events) {
        if (events.isEmpty() || mqttUrl == null) return;
        synchronized (mqttLock) {
            try {
                if (mqtt == null) mqtt = new MqttClient(mqttUrl, "gateway-standin-" + System.nanoTime(), new MemoryPersistence());
                if (!mqtt.isConnected()) {
                    MqttConnectOptions options = new MqttConnectOptions();
                    options.setCleanSession(true);
                    mqtt.connect(options);
                }
                for (String[] event : events) mqtt.publish(event[0], event[1].getBytes(StandardCharsets.UTF_8), 1, false);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            String method = exchange.getRequestMethod();
            byte[] body = null;
            String type = null;
            if ("POST".equals(method) && path.endsWith("/json.php")) {
                String request = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                body = handle(request, exchange.getLocalAddress().getAddress().getHostAddress()).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=UTF-8";
            } else if ("GET".equals(method)) {
                synchronized (php) {
                    body = php.image(path);
                }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            }
            if (body == null) {
                body = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders("text/plain".equals(type) ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
