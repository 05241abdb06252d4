package app.core;

// Stand-in for the fallback Compose's font resolution takes when a font can't be loaded: the typeface for the
// request from the platform.
public interface FallbackResolver {
    Object invoke(TypefaceRequestKey request);
}
