package app.core;

/** ComposableLambdaImpl under the name ReaderSection wraps its list items' bodies in. */
public final class KeyedLambda extends ComposableLambdaImpl {
    public KeyedLambda(int key, boolean tracked, LambdaBlock block) {
        super(key, tracked, block);
    }
}
