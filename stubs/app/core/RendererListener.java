package app.core;

// Stand-in for the outputs media3's renderers report to (video, audio, text and metadata), as RendererFactory hands
// them on.
public interface RendererListener {
}
