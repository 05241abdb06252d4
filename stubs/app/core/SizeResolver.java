package app.core;

// Stand-in for coil3.size.SizeResolver: what gives an image request its target size.
public interface SizeResolver {
}
