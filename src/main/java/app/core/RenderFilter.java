package app.core;

/**
 * The filter a RenderSettings snapshot carries. Type only: RenderSettings compares and hashes it
 * and calls nothing else on it.
 */
public interface RenderFilter {
}
