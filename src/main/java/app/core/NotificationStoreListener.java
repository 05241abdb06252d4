/*
 * Firestore snapshot listener that turns each user notification document into an AnnouncementItem.
 * It hands the whole list to a LaunchBlock started in NotificationStore's scope. Missing fields
 * fall back to other field names or fixed defaults, so every document yields one item. Errors are
 * only logged, and no list is launched for them.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public final class NotificationStoreListener implements EventListener {
    public final Context context;

    public NotificationStoreListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException storeError) {
        QuerySnapshot notificationSnapshot = (QuerySnapshot) obj;
        // An error event is logged with its exception and produces no launch.
        if (storeError != null) {
            Log.w("NotificationStore", "User notifications snapshot error", storeError);
            return;
        }
        // A null snapshot is treated as zero documents, so an empty list is still launched.
        Iterable iterable = (notificationSnapshot != null) ? notificationSnapshot.getDocuments() : null;
        if (iterable == null) {
            iterable = Collections.emptyList();
        }
        ArrayList<AnnouncementItem> collection = new ArrayList<>(CollectionUtils.estimateSize(iterable, 10));
        for (DocumentSnapshot notificationEntry : (Iterable<DocumentSnapshot>) iterable) {
            String title = notificationEntry.getString("title");
            if (title == null) {
                title = "Direct Notification";
            }
            // A blank body falls back to the "message" field
            String body = notificationEntry.getString("body");
            if (body != null && StringOps.isBlank(body)) {
                body = null;
            }
            if (body == null) {
                body = notificationEntry.getString("message");
                if (body == null) {
                    body = "";
                }
            }
            // The tag falls back to the type field and then to DIRECT. It is upper-cased with
            // Locale.ROOT, so "promo" becomes "PROMO" on any device locale.
            String tag = notificationEntry.getString("tag");
            if (tag == null) {
                tag = notificationEntry.getString("type");
                if (tag == null) {
                    tag = "DIRECT";
                }
            }
            String type = tag.toUpperCase(Locale.ROOT);
            String url = notificationEntry.getString("url");
            String action = notificationEntry.getString("action");
            // url and action may stay null, and action falls back only to actionLabel.
            if (action == null) {
                action = notificationEntry.getString("actionLabel");
            }
            // A document without a priority is treated as "high".
            String priority = notificationEntry.getString("priority");
            if (priority == null) {
                priority = "high";
            }
            // The source label is always "Direct", and Objects.requireNonNull throws a
            // NullPointerException if the document id is null.
            collection.add(new AnnouncementItem(Objects.requireNonNull(notificationEntry.getId()),
                    title, body, "Direct", type, url, action, priority));
        }
        CollectionUtils.launch(NotificationStore.scope, null, new LaunchBlock(context, collection, null, (byte) 5), 3);
    }
}
