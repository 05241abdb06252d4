package app.core;

// Stand-in for the function types called at one, three or four arguments (kotlin Function1/3/4);
// each implementation overrides the arity its callers use.
public interface ComposeFunction<A, R> extends ComposableFunction3 {
    default R invoke(A first) {
        throw new UnsupportedOperationException("arity 1 not supported by " + getClass().getName());
    }

    default Object invoke(Object first, Object second, Object third) {
        throw new UnsupportedOperationException("arity 3 not supported by " + getClass().getName());
    }

    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return apply(first, second, third, fourth);
    }

    default Object apply(Object first, Object second, Object third, Object fourth) {
        return composeVerseItem(first, second, third, fourth);
    }
    /** The arity-4 call under the name VerseListComposable (a lazy list's item content) implements. */
    default Object composeVerseItem(Object first, Object second, Object third, Object fourth) {
        return renderItem(first, second, third, fourth);
    }

    /** The arity-4 call under the name ItemListContent (Up next's rows) implements. */
    default Object renderItem(Object first, Object second, Object third, Object fourth) {
        throw new UnsupportedOperationException("arity 4 not supported by " + getClass().getName());
    }
}
