package app.core;

import kotlin.jvm.functions.Function1;

/** The key of a row of ReaderSection's compact list (kind 22): the entry's song id. */
public final class ItemHolderFactory implements Function1 {
    public final byte kind;

    public ItemHolderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        return ((ActionEntry) entry).trackId;
    }
}
