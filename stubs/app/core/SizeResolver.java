package app.core;

// Stand-in for coil3.size.SizeResolver: what gives an image request its target size.
public interface SizeResolver {
    /** The image's own size (coil's Size.ORIGINAL). */
    SizeResolver DEFAULT = () -> null;

    /** The size to load the image at, or null for the image's own. */
    Integer size();
}
