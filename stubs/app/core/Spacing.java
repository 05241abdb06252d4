package app.core;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment) under the name HomeScreenKt builds it by: Padding2's
// fixed gap between children.
public final class Spacing extends Padding2 {
    /** The size the drawable painter (PreferencesCodec.paintDrawable) gives its spacer: the whole space it is given. */
    public static final FillModifier medium = Padding.fillMaxSize;
    /** No gap, under the name the span style saver's default (PropertyMerger kind 2) reads. */
    public static final Spacing DEFAULT = new Spacing(0.0F, null);

    public Spacing(float space, Object alignment) {
        super(space, alignment);
    }
}
