/*
 * Routes listener events to one of four behaviours chosen by kind, with first and second holding
 * that behaviour's collaborators. Kind 0 completes a one-shot get, kind 1 narrows a query snapshot
 * to one document, and kind 2 builds announcement items. Any other kind wraps a query snapshot as
 * a QuerySnapshotResult. Kinds 0, 1 and the default pass errors on, while kind 2 only logs them.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import kotlin.collections.EmptyList;

public final class FirestoreEventListener implements ResultSink {
    /**
     * Picks the branch in accept; each branch casts first, second and the value without checks, so
     * they must match the kind.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public FirestoreEventListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value, FirestoreException error) {
        switch (kind) {
            case 0: {
                TaskCompletionSource source = (TaskCompletionSource) first;
                TaskCompletionSource registrationSource = (TaskCompletionSource) second;
                DocumentSnapshot snapshot = (DocumentSnapshot) value;
                if (error != null) {
                    source.setException(error);
                } else {
                    boolean exists;
                    try {
                        // Blocks the calling thread until the registration task completes, then
                        // removes the listener; a failed or interrupted wait becomes an
                        // AssertionError instead of failing source.
                        RegisterAndKeepAliveTarget registration = (RegisterAndKeepAliveTarget) Tasks.await(registrationSource.getTask());
                        registration.remove();
                        exists = snapshot.document != null;
                    } catch (ExecutionException e) {
                        throw new AssertionError(
                                "INTERNAL ASSERTION FAILED: " + "Failed to register a listener for a single document",
                                e);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag before throwing so callers can still see the
                        // interruption.
                        Thread.currentThread().interrupt();
                        throw new AssertionError(
                                "INTERNAL ASSERTION FAILED: " + "Failed to register a listener for a single document",
                                e);
                    }

                    SnapshotMetadata metadata = snapshot.metadata;
                    // A missing document is an error only when read from the cache: no document
                    // with fromCache true fails with UNAVAILABLE, while no document from the
                    // server is returned as a snapshot whose document is null.
                    if (!exists && metadata.fromCache) {
                        StringBuilder outerStringBuilder = new StringBuilder();
                        outerStringBuilder.append("Failed to get document because the client is offline.");
                        source.setException(new FirestoreException(outerStringBuilder.toString(),
                                FirestoreErrorCode.UNAVAILABLE));
                    } else {
                        source.setResult(snapshot);
                    }
                }
                break;
            }
            case 1: {
                DocumentReference reference = (DocumentReference) first;
                DocumentKey docKey = reference.key;
                ResultSink sink = (ResultSink) second;
                QuerySnapshot querySnapshot = (QuerySnapshot) value;
                if (error != null) {
                    sink.accept(null, error);
                } else {
                    // A null snapshot without an error, or more than one document, fails these
                    // checks instead of reaching the sink.
                    ResultUtils.require(querySnapshot != null, "Got event without value or error set");
                    ResultUtils
                            .require(querySnapshot.documentSet.map.size() <= 1, "Too many documents returned on a document query");
                    // The lookup uses the reference's own key. When it finds nothing, the sink
                    // still gets a snapshot, holding a null document and false for the last flag.
                    // For a found document, that flag is whether the view's keys hold its key.
                    Document document = (Document) querySnapshot.documentSet.map.get(docKey);
                    DocumentSnapshot single;
                    if (document != null) {
                        boolean hasPendingWrites = querySnapshot.view.keys.contains(document.key);
                        single = new DocumentSnapshot(reference.firestore, document.key, document, querySnapshot.fromCache, hasPendingWrites);
                    } else {
                        single = new DocumentSnapshot(reference.firestore, docKey, null, querySnapshot.fromCache, false);
                    }
                    sink.accept(single, null);
                }
                break;
            }
            case 2: {
                NotificationStore store = (NotificationStore) first;
                Context context = (Context) second;
                QuerySnapshotResult snap = (QuerySnapshotResult) value;
                if (error != null) {
                    // Errors are only logged; no item list is built or launched for this event.
                    Log.w("NotificationStore", "Firestore announcements listener error", error);
                } else {
                    Iterable documents;
                    if (snap != null) {
                        documents = snap.documents();
                    } else {
                        documents = null;
                    }

                    // A null snapshot, or null documents, counts as no documents, so an empty list
                    // is still launched.
                    if (documents == null) {
                        documents = EmptyList.INSTANCE;
                    }

                    ArrayList items = new ArrayList();

                    for (DocumentSnapshot document : (Iterable<DocumentSnapshot>) documents) {
                        AnnouncementItem item;
                        Boolean active = (Boolean) document.get(Boolean.class, "active");
                        // Only an explicit false skips a document; a missing active field keeps
                        // it.
                        if (Equality.equalsNullSafe(active, Boolean.FALSE)) {
                            item = null;
                        } else {
                            // Title falls back from title to name to "Announcement".
                            String title = document.getString("title");
                            if (title == null) {
                                title = document.getString("name");
                                if (title == null) {
                                    title = "Announcement";
                                }
                            }

                            // Body is the first non-blank of body and message, else content as it
                            // is, else "". For example, body "  " with message "Hi" gives "Hi".
                            String body = document.getString("body");
                            if (body == null || StringOpsKt.isBlank((CharSequence) body)) {
                                body = null;
                            }

                            if (body == null) {
                                body = document.getString("message");
                                if (body == null || StringOpsKt.isBlank((CharSequence) body)) {
                                    body = null;
                                }

                                if (body == null) {
                                    body = document.getString("content");
                                    if (body == null) {
                                        body = "";
                                    }
                                }
                            }

                            String tag = document.getString("tag");
                            if (tag == null) {
                                tag = "STUDIO";
                            }

                            // Locale.ROOT keeps the upper-cased tag the same on every device
                            // locale; a missing tag becomes "STUDIO".
                            String upperTag = tag.toUpperCase(Locale.ROOT);
                            String actionUrl = document.getString("url");
                            // The label tries action, then actionLabel, and may stay null, as may
                            // actionUrl.
                            String actionLabel = document.getString("action");
                            if (actionLabel == null) {
                                actionLabel = document.getString("actionLabel");
                            }

                            String priority = document.getString("priority");
                            if (priority == null) {
                                priority = "normal";
                            }

                            // The id is the last segment of the document path.
                            String id = document.key.path.getLastSegment();
                            item = new AnnouncementItem(id, title, body, "Live", upperTag, actionUrl, actionLabel, priority);
                        }

                        if (item != null) {
                            items.add(item);
                        }
                    }

                    // The list, possibly empty, goes with the store and context into a
                    // DataPurgeContinuation launched on NotificationStore.scope.
                    CollectionUtils.launch(NotificationStore.scope, null, new DataPurgeContinuation(store, context, items, null), 3);
                }
                break;
            }
            default: {
                FirestoreQuery query = (FirestoreQuery) first;
                ResultSink sink = (ResultSink) second;
                QuerySnapshot querySnapshot = (QuerySnapshot) value;
                if (error != null) {
                    sink.accept(null, error);
                } else {
                    ResultUtils.require(querySnapshot != null, "Got event without value or error set");
                    // The wrapper keeps the query and its firestore alongside the raw snapshot.
                    sink.accept(new QuerySnapshotResult(query, querySnapshot, query.firestore), null);
                }
            }
        }
    }
}
