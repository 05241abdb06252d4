package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The equaliser's Off/On row: segment 1 (On) turns it on, 0 off. */
public final class EqToggleLambda implements Function1 {
    public final Downloader store;
    public final byte kind;

    public EqToggleLambda(Downloader store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        store.setEnabled(((Number) index).intValue() == 1);
        return Unit.INSTANCE;
    }
}
