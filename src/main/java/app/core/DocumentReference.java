/*
 * Handle to one Firestore document that pairs a document key with the FirebaseFirestore instance
 * whose client, held in firestore.i, carries every request. Each operation takes that client's
 * lock and calls j() before using its c field. It then either registers a snapshot listener or
 * submits a single-mutation write, whose task is remapped through TaskContinuations.mapResult on
 * sv1.a. getOnce builds on addSnapshotListener, and set picks a patch or a full set from the parse
 * result.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import a.o.bg5;
import a.o.cq;
import a.o.d12;
import a.o.g13;
import a.o.gz1;
import a.o.sv1;
import a.o.us;
import a.o.wf5;
import a.o.zf5;

public final class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        firestore.getClass();
        this.firestore = firestore;
    }

    /**
     * The caller's listener is wrapped twice, first as a kind-1 FirestoreEventListener and then
     * with the executor. The returned DispatchTask keeps that wrapper, the client and the
     * registration together.
     */
    public final DispatchTask addSnapshotListener(Executor executor, us options,
                                            ResultSink listener) {
        FirestoreEventListener internalListener = new FirestoreEventListener(this, listener, (byte) 1);
        cq eventListener = new cq(executor, internalListener);
        wf5 query = wf5.atPath(this.key.path);
        gz1 client = firestore.i;
        // Within this class every request on the client runs under this lock, so no other request
        // from here runs between j() and the registration.
        synchronized (client) {
            client.j();
            d12 immutableSDKClient = (d12) client.c;
            zf5 registration = immutableSDKClient.e(new bg5(query), options, eventListener);
            return new DispatchTask(eventListener, immutableSDKClient, registration, (byte) 0);
        }
    }

    public final Task get() {
        // Submits a single KeyMutation for this key with no precondition, through the same write
        // path that set uses.
        List listeners = Collections.singletonList(new KeyMutation(this.key, Precondition.NONE));
        gz1 client = this.firestore.i;
        Task tasksMessage;
        synchronized (client) {
            client.j();
            tasksMessage = ((d12) client.c).write(listeners);
        }
        return tasksMessage.continueWith(sv1.a, TaskContinuations.mapResult);
    }

    public final Task getOnce() {
        // completionSource backs the returned task and is reachable only by the listener;
        // registrationSource hands the listener the registration once it exists.
        TaskCompletionSource completionSource = new TaskCompletionSource();
        TaskCompletionSource registrationSource = new TaskCompletionSource();
        us options = new us();
        options.a_3 = true;
        options.b = true;
        options.c = true;

        DispatchTask dispatchTask = addSnapshotListener(sv1.a, options, new FirestoreEventListener(completionSource, registrationSource, (byte) 0));

        // The registration handle exists only after addSnapshotListener returns, so it is
        // delivered afterwards through registrationSource rather than through the listener's
        // constructor.
        registrationSource.setResult(dispatchTask);
        return completionSource.getTask();
    }

    // Parses the data and writes it; a merge keeps only the fields found while parsing.
    public final Task set(Object data, SetOptions options) {
        g13.C(options, "Provided options must not be null.");

        ObjectTriple parsed;

        if (options.merge) {
            DataParser databaseSerializer = this.firestore.g;
            // With merge, the fields recorded in fieldSet while parsing become the FieldMask, so a
            // PatchMutation is built; without merge the mask is null and a SetMutation is built
            // instead.
            ParseAccumulator fieldMaskAccumulator = new ParseAccumulator(2, (byte) 17);
            ArrayList fieldTransforms = (ArrayList) fieldMaskAccumulator.transforms;
            HashSet fieldSet = (HashSet) fieldMaskAccumulator.fieldSet;
            MapValue fsObject = databaseSerializer.parse(data, new ParseContext(fieldMaskAccumulator, FieldPathRef.EMPTY, false));
            FieldMask mask = new FieldMask(fieldSet);
            parsed = new ObjectTriple(fsObject, mask, Collections.unmodifiableList(fieldTransforms), (byte) 9);
        } else {
            DataParser databaseSerializer = this.firestore.g;
            ParseAccumulator fieldMaskAccumulator = new ParseAccumulator(1, (byte) 17);
            MapValue fsObject = databaseSerializer.parse(data, new ParseContext(fieldMaskAccumulator, FieldPathRef.EMPTY, false));
            parsed = new ObjectTriple(fsObject, null, Collections.unmodifiableList((ArrayList) fieldMaskAccumulator.transforms), (byte) 9);
        }

        FieldMask mask = (FieldMask) parsed.secondary;
        MapValue value = (MapValue) parsed.primary;
        List transforms = (List) parsed.tertiary;
        List mutations = Collections.singletonList(mask != null
            ? new PatchMutation(this.key, value, mask, Precondition.NONE, transforms)
            : new SetMutation(this.key, value, Precondition.NONE, transforms));
        gz1 client = this.firestore.i;
        Task tasksMessage;
        synchronized (client) {
            client.j();
            tasksMessage = ((d12) client.c).write(mutations);
        }
        return tasksMessage.continueWith(sv1.a, TaskContinuations.mapResult);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DocumentReference) {
                var other = (DocumentReference) o;
                // Two references are equal when their keys are equal and their Firestore instances
                // are equal; hashCode takes the key's path hash times 31 and adds the Firestore
                // hash.
                return this.key.equals(other.key) && this.firestore.equals(other.firestore);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = key.path.hashCode() * 31;
        return result + firestore.hashCode();
    }

    @Override
    public String toString() {
        final String string = "DocumentReference{key=" + key + ", firestore=" + firestore + '}';
        return string;
    }
}
