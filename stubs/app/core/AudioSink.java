package app.core;

// Stand-in for media3's AudioSink as RendererFactory hands one to the audio renderer.
public interface AudioSink {
}
