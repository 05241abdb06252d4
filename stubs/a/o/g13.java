package a.o;

import kotlin.jvm.internal.Intrinsics;

// Stand-in for Kotlin's Intrinsics.areEqual under the raw name ImageNetworkRequest (the network request) calls it by: A(a, b)
// is whether both are null or equal; C(value, message) is Firestore's not-null check (FirestoreListenQuery).
public final class g13 {
    private g13() {
    }

    public static boolean A(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Firestore's checkNotNull(value, message) under the raw name FirestoreListenQuery calls: the value, or a NullPointerException. */
    public static Object C(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
