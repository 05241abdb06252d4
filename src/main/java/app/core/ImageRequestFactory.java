/*
 * Builds layout results for an image URI and memoizes them per factory. loadImage decodes option
 * bits from flags, then forms a request key from the URI, style, constraints and the factory's
 * shared clock and network client. A cached result is reused when its run's source is not stale.
 * Otherwise a new painter state is measured, its width is fitted to the constraints, and the
 * result is stored in the factory's MemoCache, either in its map or as a single
 * last-key/last-result pair.
 */
package app.core;

import kotlin.collections.EmptyList;

public final class ImageRequestFactory {

    public final NetworkClient network;

    public final PixelConverter dispatcher;

    public final DrawState clock;

    public final MemoCache memo;

    public ImageRequestFactory(NetworkClient source, PixelConverter fetchDispatcher, DrawState clockSource) {
        this.network = source;
        this.dispatcher = fetchDispatcher;
        this.clock = clockSource;
        // One memo per factory, so every loadImage call on the same factory shares its cache.
        this.memo = new MemoCache((byte) 4);
    }

    public static TextLayoutResult loadImage(ImageRequestFactory factory, String uri, TextStyle3 style, long constraints, PixelConverter dispatcher, int flags) {
        // Flag bits: 8 turns on animate, 0x10 raises the initial minimum height to
        // Integer.MAX_VALUE, 0x20 replaces the constraints with ConstraintPacking.of(0, 0, 0, 0,
        // 15), and 0x80 swaps the dispatcher argument for the factory's own. For example, flags
        // 0x18 sets animate and also gives a minimum height of MAX_VALUE.
        boolean animate = (flags & 8) != 0;
        boolean unbounded = (flags & 0x10) != 0;
        int initialMinHeight = 1;
        if (unbounded) {
            initialMinHeight = Integer.MAX_VALUE;
        }
        if ((flags & 0x20) != 0) {
            constraints = ConstraintPacking.of(0, 0, 0, 0, 15);
        }
        DrawState clock = factory.clock;
        if ((flags & 0x80) != 0) {
            dispatcher = factory.dispatcher;
        }
        NetworkClient source = factory.network;
        factory.getClass();
        TextAnnotation data = new TextAnnotation(uri);
        MemoCache memo = factory.memo;
        EmptyList listeners = EmptyList.INSTANCE;
        TextLayoutInput key = new TextLayoutInput(data, style, listeners, initialMinHeight, animate, 1, dispatcher, clock, source, constraints);
        TextLayoutResult duplicate = null;
        // With a map the lookup is a keyed get; without one, only a key equal to the last stored
        // key hits. A hit whose run source reports stale is ignored, and the result is measured
        // again.
        if (memo != null) {
            RequestKey requestKey = new RequestKey(key);
            RequestCache cache = (RequestCache) memo.map;
            TextLayoutResult cached = null;
            if (cache != null) {
                cached = (TextLayoutResult) cache.get(requestKey);
            } else {
                if (StringUtils.equalsNullSafe((RequestKey) memo.lastKey, requestKey)) {
                    cached = (TextLayoutResult) memo.lastResult;
                }
            }
            if (cached != null) {
                if (!cached.run.source.isStale()) {
                    duplicate = cached;
                }
            }
        }
        if (duplicate != null) {
            ScaleRun drawable = duplicate.run;
            // The cached run's float size is rounded up and packed with width in the high 32 bits
            // and height in the low 32 bits before constrain. For example, 99.2 x 40.0 packs width
            // 100 and height 40.
            int width = (int) ((float) Math.ceil(drawable.width));
            int height = (int) ((float) Math.ceil(drawable.height));
            long c = ConstraintPacking.constrain(constraints, (long) height & 0xffffffffL | ((long) width << 32));
            return new TextLayoutResult(key, drawable, c);
        }
        TextStyle3 j = SpecResolver.resolve(style, clock);
        ParagraphIntrinsics coil3PainterState = new ParagraphIntrinsics(data, dispatcher, source, j, listeners, animate);
        // The minimum width comes from the constraints. The maximum stays Integer.MAX_VALUE unless
        // animate is set and the constraints have a bounded width. When the two differ, the
        // rounded-up preferred width is clamped between them; when they are equal, that width is
        // used directly.
        int i2 = ConstraintAccess.minWidth(constraints);
        int i1 = Integer.MAX_VALUE;
        if (animate && ConstraintAccess.hasBoundedWidth(constraints)) {
            i1 = ConstraintAccess.maxWidth(constraints);
        }
        int j2 = i1;
        int i6 = j2;
        if (i2 != j2) {
            i6 = EffectRunner.clamp((int) ((float) Math.ceil(coil3PainterState.preferredWidth())), i2, j2);
        }
        ScaleRun run = new ScaleRun(coil3PainterState, ConstraintsFactory.of(0, i6, 0, ConstraintAccess.maxHeight(constraints)), initialMinHeight, 1);
        // The size is packed the same way as on the cache-hit path, so both paths produce
        // comparable constraint values.
        TextLayoutResult result = new TextLayoutResult(key, run,
                ConstraintPacking.constrain(constraints, (long) (int) ((float) Math.ceil(run.width)) << 32 | (int) ((float) Math.ceil(run.height))
                        & 0xffffffffL));
        // With a map, each new result is added under its own key. Without one, the single slot is
        // overwritten, so only the latest request can hit.
        if (memo != null) {
            RequestCache cache = (RequestCache) memo.map;
            if (cache != null) {
                cache.put(new RequestKey(key), result);
                return result;
            }
            memo.lastKey = new RequestKey(key);
            memo.lastResult = result;
        }
        return result;
    }
}
