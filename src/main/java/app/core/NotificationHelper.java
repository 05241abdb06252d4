package app.core;

import android.app.Notification;

public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** API 31+: the foreground notification shows at once instead of after the system's grace delay. */
    public static void applyForegroundBehavior(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
