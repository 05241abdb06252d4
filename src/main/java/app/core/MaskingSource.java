package app.core;

/**
 * Wraps a media source for a SourceHolder and masks its timeline: timeline is what the source has
 * given so far, null until it gives one.
 */
public final class MaskingSource {
    public final BaseSource source;
    public final boolean useLazyPreparation;
    public Timeline timeline;

    public MaskingSource(BaseSource source, boolean useLazyPreparation) {
        this.source = source;
        this.useLazyPreparation = useLazyPreparation;
    }
}
