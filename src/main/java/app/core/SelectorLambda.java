package app.core;

import kotlin.jvm.functions.Function1;

/** The key of a shelf of SectionRenderer's record page (kind 4): the shelf's title. */
public final class SelectorLambda implements Function1 {
    public final byte kind;

    public SelectorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((MediaItem) item).title;
    }
}
