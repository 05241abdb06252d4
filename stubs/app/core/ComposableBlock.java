package app.core;

// Stand-in for Compose's ComposableLambdaImpl under the other name the files build it by: it is
// ComposableLambdaImpl (a restartable group with a fixed key around a body of any arity).
public class ComposableBlock extends ComposableLambdaImpl {
    public ComposableBlock(int key, boolean tracked, LambdaBlock block) {
        super(key, tracked, block);
    }
}
