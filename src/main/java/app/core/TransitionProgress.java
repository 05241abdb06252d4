package app.core;

/**
 * The thumb's expanding transition as ThumbTransformBlock reads it: how far it has expanded, its
 * horizontal and vertical offsets (each an animated value's observable state) and its vertical shift.
 */
public final class TransitionProgress {
    /** One animated value of the transition. */
    public static final class Channel {
        public final AnimatedFloat state = new AnimatedFloat(0.0f);
    }

    public final Channel expansion = new Channel();
    public final Channel horizontalOffset = new Channel();
    public final Channel verticalOffset = new Channel();
    public final AnimatedFloat verticalShift = new AnimatedFloat(0.0f);
}
