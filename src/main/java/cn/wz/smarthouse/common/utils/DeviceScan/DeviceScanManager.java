/*
 * startScan builds the /24 prefix from the Wi-Fi address and queues one probe per host, 1 to 254,
 * on a 16-thread pool. Each probe tries a TCP connect; a host that accepts is looked up in the ARP
 * table and posted to the main thread. stopScan shuts the pool down, and the shutdown checks in
 * the probe and in the post drop results from a scan that was stopped or replaced.
 */
package cn.wz.smarthouse.common.utils.DeviceScan;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans the /24 subnet of the device's Wi-Fi address for hosts that answer on the web port (where a
 * gateway serves json.php), and reports each with its MAC address from the ARP table.
 */
public class DeviceScanManager {
    private static final int PORT = 80;
    /**
     * 254 hosts on 16 threads run about 16 rounds, so a scan where nothing answers takes roughly
     * 16 × 300 ms, about 5 s.
     */
    private static final int TIMEOUT_MS = 300;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public void startScan(Context context, final DeviceScanResult result) {
        // Any earlier scan ends first, so only one pool reports at a time.
        stopScan();
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wm.getConnectionInfo().getIpAddress();
        final String prefix = (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + ".";
        final ExecutorService pool = Executors.newFixedThreadPool(16);
        executor = pool;
        for (int i = 1; i < 255; i++) {
            final String host = prefix + i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    // The shutdown check after the slow connect keeps a stopped scan from reading
                    // the ARP table and posting.
                    if (!answers(host) || pool.isShutdown()) {
                        return;
                    }
                    final IP_MAC found = new IP_MAC(host, macOf(host));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!pool.isShutdown()) {
                                result.deviceScanResult(found);
                            }
                        }
                    });
                }
            });
        }
    }

    public void stopScan() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private static boolean answers(String host) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, PORT), TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The MAC address the ARP table holds for the host, or "" when it holds none.
     */
    private static String macOf(String host) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each ARP line is split on whitespace; the first column is the IP and the fourth
                // the hardware address. The header line never matches a host.
                String[] columns = line.trim().split("\\s+");
                if (columns.length > 3 && columns[0].equals(host)) {
                    return columns[3];
                }
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }
}
