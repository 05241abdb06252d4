package app.core;

// Stand-in for the local write time a mutation's local step is given (Firestore's Timestamp): read by time-based
// transforms, which the array transforms here are not.
public final class Overlay {
    public final long millis;

    public Overlay(long millis) {
        this.millis = millis;
    }
}
