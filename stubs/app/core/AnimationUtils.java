package app.core;

// Stand-in for Compose's row/column parent-data helpers under the name the files call them by.
public final class AnimationUtils {
    private AnimationUtils() {
    }

    public static Object getParentData(Measurable measurable) {
        return measurable.getParentData();
    }

    /** The child's weight; 0 for a child without one. */
    public static float getWeight(Object parentData) {
        return parentData instanceof RowColumnData ? ((RowColumnData) parentData).weight : 0.0f;
    }

    /** The default shape (Compose's RectangleShape) a layer takes when none is given. */
    public static final RectShape DEFAULT = RectShape.INSTANCE;

    /** RectangleShape under the name some files read. */
    public static final RectShape RECTANGLE = RectShape.INSTANCE;

    /** The continuation wrapped by its context's dispatcher (kotlin's Continuation.intercepted()). */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** The rectangle the empty states' shimmer is drawn in. */
    public static final RectShape DEFAULT_SPEC = RectShape.INSTANCE;
}
