package app.core;

/** An artist's source, as SuspendTransform.transform takes it; the transform's callers use only the type. */
public class ArtistSource {
}
