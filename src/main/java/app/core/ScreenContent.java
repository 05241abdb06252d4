/*
 * Keeps the arguments of one RecognitionOverlay call, including eight NoArgFunction slots, and
 * reissues that call each time invoke runs. The Composer comes from invoke's first argument, and
 * the second is cast to Integer and null-checked. On every call, flags and the full mask are
 * passed through VoiceFilter.updateChangedFlags, and flags gets bit 0 set before that.
 */
package app.core;

import java.util.List;

import kotlin.Unit;

/**
 * Holds every argument of a RecognitionOverlay call and replays it with the Composer passed in.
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

    public final NoArgFunction leadingSlot;

    public final NoArgFunction trailingSlot;

    public final NoArgFunction topSlot;

    public final NoArgFunction bottomSlot;

    public final NoArgFunction startSlot;

    public final NoArgFunction endSlot;

    public final NoArgFunction prefixSlot;

    public final NoArgFunction suffixSlot;

    public final te2 shape;

    public final int flags;

    /**
     * mask keeps only the low 16 bits of the constructor argument: for 0x12345 it holds 0x2345,
     * while fullMask keeps 0x12345 and is the value invoke uses.
     */
    public final short mask;

    private final int fullMask;

    public ScreenContent(boolean enabled, boolean loading, boolean selected, List items,
                  RecognitionProgress header, SpotifyMarker style, boolean expanded,
                  boolean focused, NoArgFunction leadingSlot, NoArgFunction trailingSlot,
                  NoArgFunction topSlot, NoArgFunction bottomSlot, NoArgFunction startSlot,
                  NoArgFunction endSlot, NoArgFunction prefixSlot, NoArgFunction suffixSlot,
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
        this.mask = (short) mask;
        this.fullMask = mask;
    }

    public final Object invoke(Object obj, Object obj2) {
        at0 composer = (at0) obj;
        ((Integer) obj2).getClass();
        // flags | 1 forces bit 0 on before the update, so flags 6 goes in as 7; the mask goes in
        // unchanged.
        int updatedFlags = VoiceFilter.updateChangedFlags(flags | 1);
        int updatedMask = VoiceFilter.updateChangedFlags(fullMask);
        // Every stored field is passed in constructor order, with the composer and the two updated
        // values last.
        AppUtils2.RecognitionOverlay(
            this.enabled,
            this.loading,
            this.selected,
            this.items,
            this.header,
            this.style,
            this.expanded,
            this.focused,
            this.leadingSlot,
            this.trailingSlot,
            this.topSlot,
            this.bottomSlot,
            this.startSlot,
            this.endSlot,
            this.prefixSlot,
            this.suffixSlot,
            this.shape,
            composer,
            updatedFlags,
            updatedMask
        );
        return Unit.INSTANCE;
    }
}
