/*
 * Keeps the arguments a search result row was composed with and, when invoked with a composer,
 * composes that same row again through HomeScreenKt.SearchResultItem.
 */
package app.core;

/** HomeScreenKt.SearchResultItem's restart block (kind 27): composes the result row again. */
public final class ResultCard implements re2 {
    public final TitledItem item;
    public final ClickAction clickAction;
    public final int changed;
    public final byte kind;

    public ResultCard(TitledItem item, ClickAction clickAction, int changed, byte kind) {
        this.item = item;
        this.clickAction = clickAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changed argument passed in is ignored; the stored flags, with bit 1 set, go through
        // VoiceFilter.updateChangedFlags instead.
        HomeScreenKt.SearchResultItem(item, clickAction, (ComposeContext) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
