package app.core;

// Stand-in for Compose's TypefaceResult: a resolved typeface as a state (AsyncTypefaceResult while its fonts load).
public interface FontLoadResult extends androidx.compose.runtime.State<Object> {
}
