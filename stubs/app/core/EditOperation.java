package app.core;

// Stand-in for Compose's change-list Operation: one step the composer records and later runs against the applier, the
// slot writer and the remember manager, reading its arguments from the args it is handed. The stand-in runtime composes
// directly and records no change list, so nothing runs one.
public abstract class EditOperation {
    public final int ints;
    public final int objects;

    /** Operation(ints, objects) with Kotlin's default mask: bit 1 leaves ints at 0, bit 2 objects. */
    public EditOperation(int ints, int objects, int defaults) {
        this.ints = (defaults & 1) != 0 ? 0 : ints;
        this.objects = (defaults & 2) != 0 ? 0 : objects;
    }

    public abstract void execute(OperationArgs args, Chain chain, wd6 writer, RememberTracker tracker, ChangeListener listener);
}
