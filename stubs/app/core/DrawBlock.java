package app.core;

// Stand-in for a draw block (DrawScope.() -> Unit) as ShadowPainter renders a layer with it: DispatchLambda kind 22
// and LambdaInvoker kind 4 are ones.
public interface DrawBlock {
    Object invoke(Object scope);
}
