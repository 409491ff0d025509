/*
 * Empty marker classes whose type alone signals network connect or disconnect and the app entering
 * foreground or background.
 */
package cn.wz.smarthouse.util;

public class RxEvent {
    public static class NetworkConnectedEvent {
    }

    public static class NetworkDisconnectedEvent {
    }

    public static class AppEnterForegroundEvent {
    }

    public static class AppEnterBackgroundEvent {
    }
}
