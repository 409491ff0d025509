package cn.wz.smarthouse.common.utils.DeviceScan;

/**
 * Told of each host the scan finds, on the main thread.
 */
public interface DeviceScanResult {
    void deviceScanResult(IP_MAC ip_mac);
}
