package app.core;

/**
 * A lazy list item's content type when none is given: null for every index (OpFunction kind 4,
 * INT_TO_NULL, split off for ComponentScope, which also names it KeyFactory kind 27).
 */
public final class NullContentType implements UnaryFunction {
    public static final NullContentType INSTANCE = new NullContentType();

    private NullContentType() {
    }

    @Override
    public final Object invoke(Object input) {
        return null;
    }
}
