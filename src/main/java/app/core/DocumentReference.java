package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Points at one document by key within one FirebaseFirestore instance.
 */
public final class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        firestore.getClass();
        this.firestore = firestore;
    }

    public final DispatchTask addSnapshotListener(Executor executor, ListenSettings options,
                                            ResultSink listener) {
        FirestoreEventListener internalListener = new FirestoreEventListener(this, listener, (byte) 1);
        ExecutorEventListener eventListener = new ExecutorEventListener(executor, internalListener);
        CoreQuery query = CoreQuery.atPath(this.key.value);
        ItemBuilder client = firestore.i;
        // Holding the client lock while ensuring readiness and registering serialises this with
        // writes on the same instance.
        synchronized (client) {
            client.ensureReady();
            FirestoreClient immutableSDKClient = (FirestoreClient) client.delegate;
            QueryListener registration = immutableSDKClient.listen(new ListenTarget(query), options, eventListener);
            return new DispatchTask(eventListener, immutableSDKClient, registration, (byte) 0);
        }
    }

    /**
     * Sends one KeyMutation for this key with no precondition and maps the write result.
     */
    public final Task get() {
        List listeners = Collections.singletonList(new KeyMutation(this.key, WritePrecondition.NONE));
        ItemBuilder client = this.firestore.i;
        Task tasksMessage;
        synchronized (client) {
            client.ensureReady();
            tasksMessage = ((FirestoreClient) client.delegate).write(listeners);
        }
        return tasksMessage.continueWith(TaskExecutors.direct, TaskContinuations.mapResult);
    }

    /**
     * The registration is published through registrationSource only after addSnapshotListener
     * returns. The result arrives through completionSource.
     */
    public final Task getOnce() {
        TaskCompletionSource completionSource = new TaskCompletionSource();
        TaskCompletionSource registrationSource = new TaskCompletionSource();
        ListenSettings options = new ListenSettings();
        // Metadata, query and document changes are all delivered to the listener.
        options.metadataChanges = true;
        options.queryChanges = true;
        options.documentChanges = true;

        DispatchTask dispatchTask = addSnapshotListener(TaskExecutors.direct, options, new FirestoreEventListener(completionSource, registrationSource, (byte) 0));

        registrationSource.setResult(dispatchTask);
        return completionSource.getTask();
    }

    // Parses the data and writes it; a merge keeps only the fields found while parsing.
    public final Task set(Object data, WriteOptions options) {
        // Null options are rejected with this message.
        LayoutHelper.requireNotNull(options, "Provided options must not be null.");

        ObjectTriple parsed;

        // A merge collects the parsed field paths into fieldSet, and they become the mask.
        if (options.merge) {
            DataParser databaseSerializer = this.firestore.g;
            ParseAccumulator fieldMaskAccumulator = new ParseAccumulator(2, (byte) 17);
            ArrayList fieldTransforms = (ArrayList) fieldMaskAccumulator.transforms;
            HashSet fieldSet = (HashSet) fieldMaskAccumulator.fieldSet;
            ParsedObject fsObject = databaseSerializer.parse(data, new ParseContext(fieldMaskAccumulator, ObjectPath.EMPTY, false));
            FieldMask mask = new FieldMask(fieldSet);
            parsed = new ObjectTriple(fsObject, mask, Collections.unmodifiableList(fieldTransforms), (byte) 9);
        } else {
            DataParser databaseSerializer = this.firestore.g;
            ParseAccumulator fieldMaskAccumulator = new ParseAccumulator(1, (byte) 17);
            ParsedObject fsObject = databaseSerializer.parse(data, new ParseContext(fieldMaskAccumulator, ObjectPath.EMPTY, false));
            parsed = new ObjectTriple(fsObject, null, Collections.unmodifiableList((ArrayList) fieldMaskAccumulator.transforms), (byte) 9);
        }

        FieldMask mask = (FieldMask) parsed.second;
        ParsedObject value = (ParsedObject) parsed.first;
        List transforms = (List) parsed.third;
        // A mask selects a masked mutation; without one the whole document is replaced.
        List mutations = Collections.singletonList(mask != null
            ? new MaskedMutation(this.key, value, mask, WritePrecondition.NONE, transforms)
            : new FullMutation(this.key, value, WritePrecondition.NONE, transforms));
        ItemBuilder client = this.firestore.i;
        Task tasksMessage;
        synchronized (client) {
            client.ensureReady();
            tasksMessage = ((FirestoreClient) client.delegate).write(mutations);
        }
        return tasksMessage.continueWith(TaskExecutors.direct, TaskContinuations.mapResult);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DocumentReference) {
                var other = (DocumentReference) o;
                // Equal only for the same key within an equal FirebaseFirestore.
                return this.key.equals(other.key) && this.firestore.equals(other.firestore);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = key.value.hashCode() * 31;
        return result + firestore.hashCode();
    }

    @Override
    public String toString() {
        final String string = "DocumentReference{key=" + key + ", firestore=" + firestore + '}';
        return string;
    }
}
