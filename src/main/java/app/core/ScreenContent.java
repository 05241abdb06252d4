package app.core;

import java.util.List;

import kotlin.Unit;

/**
 * Holds every argument of a ResultCardContent call and replays it with the Composer passed in.
 */
public final class ScreenContent implements Function22 {
    public final boolean enabled;

    public final boolean loading;

    public final boolean selected;

    public final List items;

    public final RecognitionProgress header;

    public final SpotifyMarker style;

    public final boolean expanded;

    public final boolean focused;

    public final ClickAction leadingSlot;

    public final ClickAction trailingSlot;

    public final ClickAction topSlot;

    public final ClickAction bottomSlot;

    public final ClickAction startSlot;

    public final ClickAction endSlot;

    public final ClickAction prefixSlot;

    public final ClickAction suffixSlot;

    public final te2 shape;

    public final int flags;

    public final short mask;

    public ScreenContent(boolean enabled, boolean loading, boolean selected, List items,
                  RecognitionProgress header, SpotifyMarker style, boolean expanded,
                  boolean focused, ClickAction leadingSlot, ClickAction trailingSlot,
                  ClickAction topSlot, ClickAction bottomSlot, ClickAction startSlot,
                  ClickAction endSlot, ClickAction prefixSlot, ClickAction suffixSlot,
                  te2 shape, int flags, int mask) {
        this.enabled = enabled;
        this.loading = loading;
        this.selected = selected;
        this.items = items;
        this.header = header;
        this.style = style;
        this.expanded = expanded;
        this.focused = focused;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.topSlot = topSlot;
        this.bottomSlot = bottomSlot;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.prefixSlot = prefixSlot;
        this.suffixSlot = suffixSlot;
        this.shape = shape;
        this.flags = flags;
        // Only the low 16 bits of mask are kept. Example: 0x10001 becomes 1.
        this.mask = (short) mask;
    }

    public final Object invoke(Object obj, Object obj2) {
        at0 composer = (at0) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is always set in flags before updating; the mask is updated without change.
        int updatedFlags = VoiceFilter.updateChangedFlags(flags | 1);
        int updatedMask = VoiceFilter.updateChangedFlags(mask);
        RecognitionOverlayKt.RecognitionOverlay(
            this.enabled,
            this.loading,
            this.selected,
            this.items,
            this.header,
            this.style,
            this.expanded,
            this.focused,
            (be2) this.leadingSlot,
            (be2) this.trailingSlot,
            (be2) this.topSlot,
            (be2) this.bottomSlot,
            (be2) this.startSlot,
            (be2) this.endSlot,
            (be2) this.prefixSlot,
            (be2) this.suffixSlot,
            this.shape,
            composer,
            updatedFlags,
            updatedMask
        );
        return Unit.INSTANCE;
    }
}
