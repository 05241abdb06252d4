package app.core;

/** A value a visitor fills in while it walks, read once the walk is over. */
public final class Holder implements java.io.Serializable {
    public Object value;
    /** As a Ref.ObjectRef a drag shares with its lambda (LambdaDispatcher kind 5): the drag's change so far. */
    public Object a;
}
