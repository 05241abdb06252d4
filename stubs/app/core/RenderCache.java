package app.core;

// Stand-in for Compose's Arrangement.Vertical under the name RenderTask declares a flow row's vertical arrangement with.
public interface RenderCache {
}
