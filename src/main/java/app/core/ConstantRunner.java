/*
 * A task supplier whose run returns the shared ImmediateFutures.EMPTY future on every call.
 */
package app.core;

public final class ConstantRunner implements TaskSupplier {
    @Override
    public final CallbackFuture run() {
        return ImmediateFutures.EMPTY;
    }
}
