package app.core;

// Stand-in for a draw modifier node that draws through a delegate (DispatchLambda kind 27 checks it is set).
public class DrawDelegateNode {
    public Object delegate;
}
