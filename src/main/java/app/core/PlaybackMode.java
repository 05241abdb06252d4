package app.core;

/**
 * The look an artwork is drawn with (the artwork effect style); NoneStyle draws it plain. Cards and screens pass
 * one down to the artwork they show.
 */
public interface PlaybackMode {
    Companion Companion = new Companion();

    /** The styles' companion: reading it initialises the style defaults. */
    final class Companion {
        /** The styles the player's theme index picks from, in order. */
        public final java.util.List<PlaybackMode> values =
                java.util.Arrays.asList(NoneStyle.INSTANCE, new FoldStyle(), new ShapeStyle(), new BlurStyle());

        private Companion() {
        }
    }
}
