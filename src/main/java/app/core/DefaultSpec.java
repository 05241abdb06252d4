/*
 * An EditOperation whose execute emits one ItemAction for layoutInfo at the writer's root and
 * commits it; DEFAULT is a shared instance built with 0, 0 and 3.
 */
package app.core;

public final class DefaultSpec extends EditOperation {
    public static final DefaultSpec DEFAULT = new DefaultSpec(0, 0, 3);

    @Override
    public final void execute(OperationArgs mode, Chain slots, wd6 writer, RememberTracker layoutInfo, ChangeListener requires) {
        writer.emit(writer.root, new ItemAction(layoutInfo, (byte) 7));
        writer.commit();
    }

    public DefaultSpec(int capacity, int itemCount, int tag) {
        super(capacity, itemCount, tag);
    }
}
