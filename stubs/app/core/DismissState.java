package app.core;

// Stand-in for a swipe-to-dismiss state as ComputeTask kind 19 reads it: its animation's transition progress, 0 at rest to 1 dismissed.
public final class DismissState {
    public final Anim anim = new Anim();
    /** The card's offset and whether it shows, as AutomixLambda kind 19 springs it back. */
    public final DismissOffset offset = new DismissOffset();
    public final DismissVisibility visibility = new DismissVisibility();

    public static final class Anim {
        public final AnimState state = new AnimState();
    }

    public static final class AnimState {
        public final Progress transition = new Progress();
    }

    public static final class Progress {
        public float value;

        public float progress() {
            return value;
        }
    }
}
