package app.core;

// Stand-in for Firestore's error codes (FirebaseFirestoreException.Code): UNAVAILABLE, the client is offline.
public enum FirestoreErrorCode {
    UNAVAILABLE
}
