package app.core;

// Stand-in for Compose's FontFamily.Resolver: the typeface for a request, as a state that holds it once loaded.
public interface TypefaceResolver {
    androidx.compose.runtime.State<Object> resolve(TypefaceRequestKey request);
}
