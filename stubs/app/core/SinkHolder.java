package app.core;

// Stand-in for media3's audio-sink wake-up listener as the renderer holds it.
public interface SinkHolder {
}
