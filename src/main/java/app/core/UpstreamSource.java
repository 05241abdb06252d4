package app.core;

/** What an UpstreamWrapper is built from; callers use only the type. */
public interface UpstreamSource {
}
