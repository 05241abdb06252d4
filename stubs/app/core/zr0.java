package app.core;

// Stand-in for Compose's ComposableLambdaImpl under its raw name: it is ComposableLambdaImpl
// (a restartable group with a fixed key around a body of any arity), as ComposableBlock is.
public class zr0 extends ComposableLambdaImpl {
    public zr0(int key, boolean tracked, LambdaBlock block) {
        super(key, tracked, block);
    }
}
