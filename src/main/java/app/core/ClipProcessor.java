/*
 * Edit operation that applies the change list in argument slot 0 to the chain. When slot 1 holds a
 * positive size, the chain is first wrapped in a SizedChain carrying that size.
 */
package app.core;

public final class ClipProcessor extends EditOperation {
    public static final ClipProcessor INSTANCE = new ClipProcessor(0, 2, 1);

    public ClipProcessor(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, Chain chain, wd6 writer, RememberTracker tracker, ChangeListener listener) {
        IntHolder sizeHolder = (IntHolder) args.getObject(1);
        // A missing size holder counts as 0, which leaves the chain unwrapped.
        int size = sizeHolder != null ? sizeHolder.value : 0;
        ChangeList decoder = (ChangeList) args.getObject(0);
        if (size > 0) {
            SizedChain sized = new SizedChain(0);
            sized.next = chain;
            sized.size = size;
            chain = sized;
        }
        // When present, the listener is notified through a WriterCallback tied to the writer;
        // otherwise null is passed.
        decoder.apply(chain, writer, tracker, listener != null ? new WriterCallback(listener, writer, (byte) 5) : null);
    }
}
