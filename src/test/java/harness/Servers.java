package harness;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

import standin.gateway.GatewayStandIn;
import standin.lan.GatewayDevice;
import standin.rest.RestServer;

/**
 * The servers the app talks to in runs and tests, all on loopback and started once per JVM: the
 * MQTT broker (Moquette) on 127.0.0.1:1943, the gateway's json.php stand-in on 127.0.0.1:80, the
 * older screens' REST server stand-in on 127.0.0.1:8089 and their LAN gateway on 127.0.0.1.
 * The app finds them through the smarthouse.* settings that pom.xml gives the test JVM.
 */
public final class Servers {
    public static final String BROKER_URL = "tcp://127.0.0.1:1943";
    public static final int REST_PORT = 8089;
    public static final GatewayStandIn GATEWAY = new GatewayStandIn();
    public static final RestServer REST = new RestServer();
    public static final GatewayDevice LAN_GATEWAY = new GatewayDevice("AA:BB:CC:00:00:01");
    private static boolean started;

    private Servers() {
    }

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", "1943");
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        props.setProperty("use_metrics", "false");
        props.setProperty("use_bugsnag", "false");
        new Server().startServer(new MemoryConfig(props));
        GATEWAY.start("127.0.0.1", GatewayStandIn.DEFAULT_PORT, BROKER_URL);
        REST.start(REST_PORT, BROKER_URL);
        LAN_GATEWAY.start("127.0.0.1", BROKER_URL);
        started = true;
    }
}
