/*
 * Applies one fixed operation to a PointerChangeSink's sink, chosen by kind: 0 flushes, 1 commits,
 * 2 resets, and every other value aborts.
 */
package app.core;

public final class OutputAction implements ActionInterface {
    public final byte kind;

    public OutputAction(byte b) {
        this.kind = b;
    }

    @Override // app.core.ActionInterface
    public final void apply(PointerChangeSink pointerChangeSink) {
        switch (this.kind) {
            case 0:
                pointerChangeSink.sink.flush();
                return;
            case 1:
                pointerChangeSink.sink.commit();
                return;
            case 2:
                pointerChangeSink.sink.reset();
                return;
            // Any kind other than 0, 1 or 2, negative ones included, aborts.
            default:
                pointerChangeSink.sink.abort();
                return;
        }
    }
}
