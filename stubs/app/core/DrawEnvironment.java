package app.core;

// Stand-in: Compose's BuildDrawCacheParams (DrawParams) under the names the empty draw params (PreferencesCodec) give its size and density.
public interface DrawEnvironment extends DrawParams {
    long getPackedSize();

    PixelConverter getUnitSize();

    @Override
    default long getSize() {
        return getPackedSize();
    }

    @Override
    default PixelConverter getDensity() {
        return getUnitSize();
    }
}
