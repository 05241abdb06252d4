package app.core;

/**
 * What a LabelKey is made from: the label its equality rests on.
 */
public final class LabelSource {
    public final String label;

    public LabelSource(String label) {
        this.label = label;
    }
}
