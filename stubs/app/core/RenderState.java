package app.core;

// Stand-in for a part Renderer.apply is handed; SilentRenderer ignores it.
public interface RenderState {
}
