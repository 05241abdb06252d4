package app.core;

import kotlin.Unit;

/** A list item of one line of text in a style (HomeScreenKt2's fixed folder page items: loading, missing, colophon). */
public final class PageNote implements TriFunction {
    private final String text;
    private final Object style;

    public PageNote(String text, Object style) {
        this.text = text;
        this.style = style;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Text.text(text, style, null, 0L, null, 0, (ComposerImpl) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
