package app.core;

// Stand-in for media3's MediaCodecAdapter: a configured codec the renderer feeds and drains.
public interface MediaCodecAdapter {
}
