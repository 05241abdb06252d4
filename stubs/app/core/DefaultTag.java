package app.core;

// Stand-in for Guava's ImmutableList as the media files name it: an immutable list (a BaseImmutableList), and the empty list's iterator (defaultSource).
public abstract class DefaultTag extends BaseImmutableList {
    public static final TagSource defaultSource = new TagSource();

    public DefaultTag(byte kind) {
        super(kind);
    }
}
