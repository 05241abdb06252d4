package app.core;

// Stand-in for Firestore's FirebaseFirestoreException as its engine hands it to listeners: a message and its code.
public final class FirestoreException extends Exception {
    public final FirestoreErrorCode code;

    public FirestoreException(String message, FirestoreErrorCode code) {
        super(message);
        this.code = code;
    }
}
