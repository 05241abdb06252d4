package a.o;

// Stand-in for the query a Firestore client listens to under its raw name: the core query (a wf5).
public final class bg5 {
    public final wf5 query;

    public bg5(wf5 query) {
        this.query = query;
    }
}
