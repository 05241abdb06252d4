/*
 * Composable body that shows one shelf of recent songs, chosen by mode. Mode 0 renders the "Most
 * Played · On Repeat" carousel header, and any other mode renders the "Recently Played" one. The
 * shelf appears only while playedState holds null and songsState holds a non-empty list. The flags
 * argument tells the composer whether to run the body or skip it.
 */
package app.core;

import java.util.List;

public final class ComposeRecentSection implements TriFunction {
    public final byte mode;
    public final SettableValue playedState;
    public final SettableValue songsState;

    public ComposeRecentSection(
            final SettableValue playedState,
            final SettableValue songsState,
            final byte mode) {
        this.mode = mode;
        this.playedState = playedState;
        this.songsState = songsState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        byte mode = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        SettableValue songsState = this.songsState;
        SettableValue playedState = this.playedState;
        switch (mode) {
            case 0: {
                int intValue = (Integer) flags;
                // The group counts as changed unless the 0x11 bits equal exactly 16, so flags 16
                // gives false while flags 17 or 0 gives true. Bit 1 is passed to shouldExecute
                // alongside it.
                boolean changed = (intValue & 0x11) != 16;
                UiComposer composer = (UiComposer) composerArg;
                if (composer.shouldExecute(intValue & 1, changed)) {
                    // Each branch opens a group with its own key, so the shown and empty states
                    // stay distinct. The empty branch opens and closes a group with nothing in it.
                    if (((String) playedState.getValue()) == null && !((List) songsState.getValue()).isEmpty()) {
                        composer.startGroup(1569142395);
                        LayoutHelper.renderSectionHeader(new MediaItem("Most Played \u00b7 On Repeat",
                                (List) songsState.getValue(), "Songs You Replay The Most", ShelfStyle.CAROUSEL,
                                false, 48), null, 0.0f, composer, 0, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1569522951);
                        composer.endGroup(false);
                    }
                } else {
                    // When execution is declined the group is skipped and neither state is read.
                    composer.skipGroup();
                }
                return unit;
            }
            // The same check and rendering as mode 0, but with the "Recently Played" header and
            // its subtitle. Here one endGroup call closes whichever group was opened.
            default: {
                int intValue = (Integer) flags;
                boolean changed = (intValue & 0x11) != 16;
                UiComposer composer = (UiComposer) composerArg;
                if (composer.shouldExecute(intValue & 1, changed)) {
                    if (((String) playedState.getValue()) == null && !((List) songsState.getValue()).isEmpty()) {
                        composer.startGroup(-1467541200);
                        LayoutHelper.renderSectionHeader(new MediaItem("Recently Played",
                                (List) songsState.getValue(), "From Your Listening", ShelfStyle.CAROUSEL,
                                false, 48), null, 0.0f, composer, 0, 6);
                    } else {
                        composer.startGroup(1750976456);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
