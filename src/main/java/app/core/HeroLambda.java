/*
 * Draws a list page's header from its HeaderSection as up to three text lines: the title, then the
 * subtitle and the summary. The item scope and changed arguments are not read, and neither is
 * kind.
 */
package app.core;

import kotlin.Unit;

/** A list page's header item (kind 1, DispatchLambda2 kind 14): its title, byline and summary (songs, minutes). */
public final class HeroLambda implements TriFunction {
    private final HeaderSection header;
    private final byte kind;

    public HeroLambda(HeaderSection header, byte kind) {
        this.header = header;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        HeaderInfo info = header.info;
        // The title has no null check, unlike the two lines below it.
        Text.text(info.title, TextStyles.HEADLINE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        if (info.subtitle != null && !info.subtitle.isEmpty()) {
            Text.text(info.subtitle, TextStyles.TITLE_SMALL, null, 0L, null, 1, impl, 0, 0);
        }
        // A null or empty summary adds no line.
        if (header.summary != null && !header.summary.isEmpty()) {
            Text.text(header.summary, TextStyles.caption, null, 0L, null, 1, impl, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
