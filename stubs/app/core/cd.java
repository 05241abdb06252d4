package app.core;

// Stand-in for Compose's AndroidComposeView (the owner of the attached nodes) under its raw name: it holds the
// snapshot observer the nodes' observed reads go through. The UI runtime stand-in has one owner.
public final class cd {
    public static final cd OWNER = new cd();
    private final gx4 snapshotObserver = new gx4();

    public gx4 getSnapshotObserver() {
        return snapshotObserver;
    }
}
