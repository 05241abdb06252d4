/*
 * Fills the semantics sink it is invoked with: role 0 goes in only while the card is enabled, and
 * the label is set every time.
 */
package app.core;

import kotlin.Unit;

/** The item card's semantics (ItemCard): a button labelled with its title and subtitle, when enabled. */
public final class CardSemantics implements de2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final ClickAction onClick;

    public CardSemantics(String title, String subtitle, boolean enabled, ClickAction onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object value) {
        ActionSink sink = (ActionSink) value;
        if (this.enabled) {
            ActionUtils.setRole(sink, 0);
        }
        // A null subtitle leaves the title alone; title "Song" with subtitle "Artist" reads "Song,
        // Artist".
        ActionUtils.setLabel(sink, this.subtitle == null ? this.title : this.title + ", " + this.subtitle);
        return Unit.INSTANCE;
    }
}
