package app.core;

// Stand-in for the composition a ValuesStore is installed in (ComputeTask kind 3): its composer holds the store.
public final class CompositionHost {
    public final Slot composer = new Slot();

    /** The composer's slot for the installed store. */
    public static final class Slot {
        public Object holder;
    }
}
