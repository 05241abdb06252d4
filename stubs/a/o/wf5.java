package a.o;

import app.core.DocumentKey;

// Stand-in for Firestore's core query under its raw name (FirestoreListenQuery holds it and compares it); atPath makes the query of one
// document's path.
public final class wf5 {
    public final DocumentKey.Path path;

    private wf5(DocumentKey.Path path) {
        this.path = path;
    }

    public static wf5 atPath(DocumentKey.Path path) {
        return new wf5(path);
    }
}
