/*
 * Captures every argument of a PlayerComponents.QueueBar call and replays them when invoked with a
 * composer. The passed change value is only unboxed, and the stored flags get bit 1 forced on
 * before the call. invoke returns the unit value.
 */
package app.core;

public final class StyledButtonContent implements BinaryAction {
    public final Track shape;
    public final boolean enabled;
    public final boolean selected;
    public final boolean hovered;
    public final ClickAction colors;
    public final ClickAction interactions;
    public final Modifier2 modifier;
    public final ClickAction onClick;
    public final boolean isSelectedFlag;
    public final ClickAction onLongClick;
    public final UnaryAction onDismiss;
    public final ClickAction onFocus;
    public final int flags;
    public final short stage;

    public StyledButtonContent(Track shape, boolean enabled, boolean selected, boolean hovered, ClickAction colors, ClickAction interactions, Modifier2 modifier, ClickAction onClick, boolean isSelected, ClickAction onLongClick, UnaryAction onDismiss, ClickAction onFocus, int flags, int stage) {
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.hovered = hovered;
        this.colors = colors;
        this.interactions = interactions;
        this.modifier = modifier;
        this.onClick = onClick;
        this.isSelectedFlag = isSelected;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onFocus = onFocus;
        this.flags = flags;
        // stage is narrowed to short, so int values outside the short range wrap.
        this.stage = (short) stage;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is the force bit that the skip checks read, so setting it makes the replayed
        // QueueBar run instead of skipping.
        PlayerComponents.QueueBar(this.shape, this.enabled, this.selected, this.hovered, this.colors, this.interactions, this.modifier, this.onClick, this.isSelectedFlag, this.onLongClick, this.onDismiss, this.onFocus, composer, VoiceFilter.updateChangedFlags(this.flags | 1), this.stage);
        return UnitValue.INSTANCE;
    }
}
