package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Stand-in for androidx.compose.animation.core.animateFloatAsState: a state that follows target, animating to
// each new target with spec (frames from the composition's frame clock).
public final class AnimationHelpers {
    private AnimationHelpers() {
    }

    public static ObservedState animateFloat(float target, AnimSpec spec, String label, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new Animated(new Animatable2(target));
            c.updateRememberedValue(remembered);
        }
        Animated state = (Animated) remembered;
        Animatable2 animatable = state.animatable;
        // Relaunched on each new target; the running animation is taken over from where it is.
        Function2<Object, Object, Object> animate = (scope, continuation) ->
                Animatable2.animate(animatable, target, spec, null, null, (Continuation) continuation, 12);
        c.launchedEffect(animate, target);
        return state;
    }

    /** The animated value; reading it subscribes the reader to each frame's value. */
    static final class Animated implements ObservableValue {
        final Animatable2 animatable;

        Animated(Animatable2 animatable) {
            this.animatable = animatable;
        }

        @Override
        public Object getValue() {
            return animatable.getValue();
        }
    }
}
