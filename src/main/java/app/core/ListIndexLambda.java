package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of a shelf of SectionRenderer's record page (kind 1): one type for all, as ItemState gives it. */
public final class ListIndexLambda implements Function1 {
    public final List items;
    public final byte kind;

    public ListIndexLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        items.get((Integer) index);
        return null;
    }
}
