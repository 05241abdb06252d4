package app.core;

// Stand-in for Compose's Animatable(initialValue, visibilityThreshold) factory.
public final class ThresholdFactory {
    private ThresholdFactory() {
    }

    public static Animatable2 create(float initialValue, float visibilityThreshold) {
        return new Animatable2(initialValue, visibilityThreshold);
    }
}
