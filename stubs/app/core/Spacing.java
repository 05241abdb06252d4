package app.core;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment) under the name HomeScreenKt builds it by: Padding2's
// fixed gap between children.
public final class Spacing extends Padding2 {
    /** The size the drawable painter (PreferencesCodec.paintDrawable) gives its spacer: the whole space it is given. */
    public static final FillModifier medium = Padding.fillMaxSize;

    public Spacing(float space, Object alignment) {
        super(space, alignment);
    }
}
