package app.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class NotificationStoreListener implements ResultSink {
    public final Context context;

    public NotificationStoreListener(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object obj, StoreError storeError) {
        NotificationSnapshot notificationSnapshot = (NotificationSnapshot) obj;
        if (storeError != null) {
            Log.w("NotificationStore", "User notifications snapshot error", storeError);
            return;
        }
        Iterable iterable = (notificationSnapshot != null) ? notificationSnapshot.items() : null;
        if (iterable == null) {
            iterable = EmptyCollection.INSTANCE;
        }
        ArrayList<AnnouncementItem> collection = new ArrayList<>(CollectionUtils.estimateSize(iterable, 10));
        for (NotificationEntry notificationEntry : (Iterable<NotificationEntry>) iterable) {
            String title = notificationEntry.get("title");
            if (title == null) {
                title = "Direct Notification";
            }
            // A blank body falls back to the "message" field
            String body = notificationEntry.get("body");
            if (body != null && StringOps.isBlank(body)) {
                body = null;
            }
            if (body == null) {
                body = notificationEntry.get("message");
                if (body == null) {
                    body = "";
                }
            }
            String tag = notificationEntry.get("tag");
            if (tag == null) {
                tag = notificationEntry.get("type");
                if (tag == null) {
                    tag = "DIRECT";
                }
            }
            String type = tag.toUpperCase(Locale.ROOT);
            String url = notificationEntry.get("url");
            String action = notificationEntry.get("action");
            if (action == null) {
                action = notificationEntry.get("actionLabel");
            }
            String priority = notificationEntry.get("priority");
            if (priority == null) {
                priority = "high";
            }
            collection.add(new AnnouncementItem(Objects.requireNonNull(notificationEntry.key.path.lastSegment()),
                    title, body, "Direct", type, url, action, priority));
        }
        CollectionUtils.launch(NotificationStore.scope, null, new LaunchBlock(context, collection, null, (byte) 5), 3);
    }
}
