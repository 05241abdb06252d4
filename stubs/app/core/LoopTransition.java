package app.core;

// Stand-in for Compose's InfiniteTransition under the name the now-playing screen declares it with: the tree's
// InfiniteTransition, whose float values it hands on as float states (MutableFloatState, as AnimatedFloat).
public final class LoopTransition {
    public final InfiniteTransition transition;

    public LoopTransition(InfiniteTransition transition) {
        this.transition = transition;
    }

    /** One infinitely repeated float; each read works its value out from the clock (InfiniteTransition.Value's). */
    public AnimatedFloat animateFloat(float initial, float target, InfiniteTransition.Repeatable spec) {
        InfiniteTransition.Value value = transition.animateFloat(initial, target, spec);
        return new AnimatedFloat(initial) {
            @Override
            public float getFloatValue() {
                return ((Number) value.getValue()).floatValue();
            }
        };
    }
}
