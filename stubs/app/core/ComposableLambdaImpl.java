package app.core;

// Stand-in for Compose's ComposableLambdaImpl under its own name; it is ComposableBlock.
public class ComposableLambdaImpl extends ComposableBlock {
    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
