package app.core;

// Written from its one subclass, IndexedHolder: a base that keeps the index its subclass hands it.
public abstract class SlotBase {
    public final int index;

    protected SlotBase(int index) {
        this.index = index;
    }
}
