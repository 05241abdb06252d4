package app.core;

// Stand-in for Compose's CacheDrawScope as DispatchLambda kind 21 takes it: the params it is built for (size,
// density, direction), itself a density, and onDraw(block) keeping the block its draws run (a DrawingScope receiver).
public class DrawCache implements PixelConverter {
    public DrawParams params;
    public CachedDraw result;

    @Override
    public float density() {
        return params.getDensity().density();
    }

    @Override
    public float fontScale() {
        return params.getDensity().fontScale();
    }

    public CachedDraw onDraw(Object block) {
        result = new CachedDraw(block);
        return result;
    }
}
