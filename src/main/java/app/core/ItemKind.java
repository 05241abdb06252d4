package app.core;

/** Shared instances of this kind, all built with the same tag. */
public final class ItemKind extends KindBase {

    /**
     * All four share a tag, so only identity tells them apart.
     */
    public static final ItemKind FIRST = new ItemKind((byte) 27);
    public static final ItemKind SECOND = new ItemKind((byte) 27);
    public static final ItemKind THIRD = new ItemKind((byte) 27);
    public static final ItemKind FOURTH = new ItemKind((byte) 27);

    public ItemKind(byte tag) {
        super(tag);
    }
}
