package app.core;

// Stand-in for the card shape the playlist page clips its cards to: a rounded rectangle.
public final class EffectPresets {
    public static final RoundedShape STANDARD = RoundedShapes.rounded(28.0F);

    private EffectPresets() {
    }
}
