package app.core;

import java.util.List;

/** Kind 1: the keep layer's pile (AnimatedItemsContent) tells what it holds: "Keeping N songs", the songs still keeping. */
public final class ne implements de2 {
    public final List items;
    public final byte kind;

    public ne(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 1) {
            throw new IllegalStateException("ne kind " + kind);
        }
        int count = items.size();
        ((ActionSink) receiver).set("contentDescription", "Keeping " + count + (count == 1 ? " song" : " songs"));
        return UnitValue.INSTANCE;
    }
}
