package app.core;

/** A modifier node that follows two animated values; DispatchThunk kind 0 reads both before sizing at the node's density. */
public class AnimatedNode extends fc4 {
    public final AnimatedFloat primaryAnimation = new AnimatedFloat(0.0F);
    public final AnimatedFloat secondaryAnimation = new AnimatedFloat(0.0F);
}
