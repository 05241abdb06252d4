package app.core;

// Stand-in for Compose's CacheDrawScope under the name the draw-cache files give it: the params (size, density,
// direction) it is built for, owner, and the draw result its block leaves, result (onDrawBehind: drawBehind).
public final class DrawShape {
    public DrawParams owner;
    public CachedDraw result;

    /** The width of the size the cache is built for (TaggedFunction3 kind 26 sizes its shimmer by it). */
    public float getWidth() {
        return Float.intBitsToFloat((int) (owner.getSize() >> 32));
    }

    /** onDraw under the name the level dial (DispatchLambda2 kind 1) calls: drawn as onDrawBehind is. */
    public CachedDraw onDraw(Object block) {
        return drawBehind(block);
    }

    /** onDrawBehind(block): the result draws block on the scope. */
    public CachedDraw drawBehind(Object block) {
        result = new CachedDraw(block);
        return result;
    }
}
