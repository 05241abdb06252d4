package app.core;

/** A typography derived from a type scale; flags pick which of its styles are set. */
public final class TypographySpec {
    public final TypeScale scale;
    public final int flags;

    public TypographySpec(TypeScale scale, int flags) {
        this.scale = scale;
        this.flags = flags;
    }
}
