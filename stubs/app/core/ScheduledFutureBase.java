package app.core;

// Stand-in for Compose's rememberTextMeasurer under the name the files call it by: one text measurer per call site,
// made again when the density changes; text here is laid out left to right.
public abstract class ScheduledFutureBase {
    public static ImageRequestFactory obtain(ComposerImpl composer) {
        PixelConverter density = (PixelConverter) composer.consume(DensityLocals.localDensity);
        boolean changed = composer.changed(density);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyValues.EMPTY) {
            remembered = new ImageRequestFactory(new NetworkClient(), density, DrawState.Ltr);
            composer.updateRememberedValue(remembered);
        }
        return (ImageRequestFactory) remembered;
    }
}
