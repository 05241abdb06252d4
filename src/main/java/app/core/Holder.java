package app.core;

/** A value a visitor fills in while it walks, read once the walk is over. */
public final class Holder implements java.io.Serializable {
    public Object value;
}
