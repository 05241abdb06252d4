package app.core;

/** A shaded shape's highlight (ShadowPainter): how strong it is (0 to 1) and how far an active one has been revealed (0 to 1). */
public final class HighlightState {
    public final ObservedState intensity;
    public final ObservedState reveal;

    public HighlightState(ObservedState intensity, ObservedState reveal) {
        this.intensity = intensity;
        this.reveal = reveal;
    }
}
