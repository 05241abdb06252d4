package app.core;

import java.util.List;

/**
 * ReaderSection's head once its playlist is read (kind 0): the playlist's name and its description when it has one.
 * It is handed the page's title, songs and states (items, filter shown, filter text, compact) as ReaderSection holds
 * them; of their controls it shows the filter's (no file shows the compact one).
 */
public final class HeaderBlock implements Function3 {
    public final TitleText title;
    public final List tracks;
    public final LocalPlaylist playlist;
    public final ReadableState items;
    public final ReadableState showHeader;
    public final ReadableState titleText;
    public final ReadableState isCompact;
    public final byte kind;
    /** ReportPage's header override (its kind 0, while the page loads): shown in place of the playlist's own. */
    public final HeaderInfo header;

    public HeaderBlock(HeaderInfo header, byte kind) {
        this.title = null;
        this.tracks = null;
        this.playlist = null;
        this.items = null;
        this.showHeader = null;
        this.titleText = null;
        this.isCompact = null;
        this.kind = kind;
        this.header = header;
    }

    public HeaderBlock(TitleText title, List tracks, LocalPlaylist playlist, ReadableState items, ReadableState showHeader,
            ReadableState titleText, ReadableState isCompact, byte kind) {
        this.title = title;
        this.tracks = tracks;
        this.playlist = playlist;
        this.items = items;
        this.showHeader = showHeader;
        this.titleText = titleText;
        this.isCompact = isCompact;
        this.kind = kind;
        this.header = null;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        if (header != null) {
            return titled(composer, changed, header.title, header.subtitle);
        }
        int flags = (Integer) changed;
        if (!((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 17) != 16)) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        titled(composer, changed, playlist.title, playlist.description);
        // The filter that ReaderSection reads (showHeader, titleText): "Filter" opens a field whose text keeps the songs
        // that hold it; its Done closes it and clears the text.
        ComposerImpl impl = (ComposerImpl) composer;
        SettableValue shown = (SettableValue) showHeader;
        SettableValue text = (SettableValue) titleText;
        boolean open = (Boolean) shown.getValue();
        impl.startReplaceGroup(open ? 1 : 0);
        if (open) {
            ComposeFunction onValueChange = new ComposeFunction() {
                @Override
                public Object invoke(Object value) {
                    text.setValue(value);
                    return UnitValue.INSTANCE;
                }
            };
            TextFieldNodes.actionField((String) text.getValue(), onValueChange, Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), "Filter", "Done", () -> {
                text.setValue("");
                shown.setValue(false);
                return UnitValue.INSTANCE;
            }, impl);
        } else {
            Button.button("Filter", null, null, null, (ClickAction) () -> {
                shown.setValue(true);
                return UnitValue.INSTANCE;
            }, false, true, impl, 0, 0);
        }
        impl.endReplaceGroup();
        return UnitValue.INSTANCE;
    }

    /** A list item's head: the title, then the text under it when there is some (also the record page's, a page's while it loads and the folder choice's). */
    static Object titled(Object composer, Object changed, String title, String text) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Text.text(title, TextStyles.HEADLINE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            if (text != null && !text.isEmpty()) {
                Text.text(text, TextStyles.BODY_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            }
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
