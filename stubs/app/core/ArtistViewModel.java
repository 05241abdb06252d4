package app.core;

// Stand-in for Compose's ScrollingLogic as a drag and a scroll animation read it: the axis it scrolls along and
// whether it is reversed; a delta becomes an offset on that axis and is dispatched to the scrollable's scope
// (nestedScope), which answers the consumed part.
public class ArtistViewModel {
    public final Orientation orientation;
    public final boolean reverseDirection;
    public final ArtistState nestedScope;
    /** The scope a drag's deltas are dispatched to (= nestedScope). */
    public final ArtistState animationState;
    /** The nested-scroll chain a fling passes through before and after this scrollable. */
    public final NestedScrollDispatcher dispatcher = new NestedScrollDispatcher();
    /** The fling behavior that runs a fling's velocity through a scroll scope. */
    public p52 animator = p52.Unanimated.INSTANCE;

    public ArtistViewModel(Orientation orientation) {
        this(orientation, false, null);
    }

    public ArtistViewModel(Orientation orientation, boolean reverseDirection, ArtistState nestedScope) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.nestedScope = nestedScope;
        this.animationState = nestedScope;
        if (nestedScope != null) {
            nestedScope.viewModel = this;
        }
    }

    public long toOffset(float delta) {
        float x = orientation == Orientation.Horizontal ? delta : 0.0F;
        float y = orientation == Orientation.Horizontal ? 0.0F : delta;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (orientation == Orientation.Horizontal ? offset >> 32 : offset));
    }

    public long reverseIfNeeded(long offset) {
        return reverseDirection ? toOffset(-toFloat(offset)) : offset;
    }

    /** The offset's part along the axis (LambdaDispatcher kind 5's f). */
    public float f(long offset) {
        return toFloat(offset);
    }

    /** toFraction under the name LambdaDispatcher kind 5 calls. */
    public float j(float delta) {
        return toFraction(delta);
    }

    /** A delta along the axis, reversed when the scrollable is. */
    public float toFraction(float delta) {
        return reverseDirection ? -delta : delta;
    }

    /** reverseIfNeeded for a float along the axis. */
    public float convert(float value) {
        return toFraction(value);
    }

    public long fromOffset(float delta) {
        return toOffset(delta);
    }

    public float toOffset(long offset) {
        return toFloat(offset);
    }

    /** Dispatches the offset to the scope as a drag (source 1) does; answers the consumed part. */
    public long animate(ArtistState scope, long available, int source) {
        return dispatchScroll(scope, available, source);
    }

    /** The source of the latest scroll (1: a drag), which an overscroll's step (TaggedFunction3 kind 12) dispatches under. */
    public int cursor = 1;

    /** Hands the offset to the scope; answers the consumed part. */
    public long dispatchScroll(ArtistState scope, long available, int source) {
        return scope.applyDelta(source, available);
    }
}
