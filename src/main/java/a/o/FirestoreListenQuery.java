/*
 * Pairs a query value with the FirebaseFirestore instance it belongs to and registers listeners
 * for it. a wraps the listener first in an event wrapper tied to this object, then in an
 * executor-bound wrapper. Holding the provider's lock, it asks the client to listen and returns a
 * registration built from both. equals and hashCode both use the query and the firestore.
 */
package a.o;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.concurrent.Executor;

public class FirestoreListenQuery {
    public final wf5 a_3;
    public final FirebaseFirestore b;

    public FirestoreListenQuery(wf5 query, FirebaseFirestore firestore) {
        this.a_3 = query;
        // getClass throws NullPointerException on a null firestore; the query is stored without a
        // check.
        firestore.getClass();
        this.b = firestore;
    }

    public final xj1 a(yu1 listener) {
        Executor executor = sv1.a;
        g13.C(executor, "Provided executor must not be null.");
        us options = new us();
        options.a_3 = false;
        options.b = false;
        options.c = false;
        // The empty-list test always holds, so whether a returns null here depends only on
        // wa5.b(1, 2).
        if (wa5.b(1, 2) && Collections.EMPTY_LIST.isEmpty()) {
            xu1.i("limitToLast() queries require specifying at least one orderBy() clause");
            return null;
        }
        wj1 eventListener = new wj1(this, listener, (byte) 3);
        cq asyncListener = new cq(executor, eventListener);
        gz1 clientProvider = b.i;
        xj1 registration;
        synchronized (clientProvider) {
            clientProvider.j();
            d12 client = (d12) clientProvider.c;
            zf5 queryListener = client.e(new bg5(a_3), options, asyncListener);
            registration = new xj1(asyncListener, client, queryListener, (byte) 1);
        }
        return registration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FirestoreListenQuery) {
                FirestoreListenQuery other = (FirestoreListenQuery) o;
                if (a_3.equals(other.a_3) && b.equals(other.b)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = a_3.hashCode() * 31;
        return b.hashCode() + hash;
    }
}
