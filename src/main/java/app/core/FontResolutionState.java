package app.core;

/** The resolved typeface of a text node as a state: reading its value subscribes the reader to font loads. */
public interface FontResolutionState extends androidx.compose.runtime.State<Object> {
}
