/*
 * Holds one resource ID constant, assigned once in the static initializer.
 */
package app.push;

public abstract class NotificationResources {
    public static final int fcm_fallback_notification_channel_label;

    static {
        fcm_fallback_notification_channel_label = 2132017777;
    }
}
