package app.core;

/** A search's source, as SuspendTransform.transform takes it; the transform's callers use only the type. */
public class SearchSource {
}
