package app.core;

// Stand-in for media3's MediaSourceCaller: told each timeline a source it prepared gives (BaseSource, BoundConsumer).
public interface SourceConsumer {
    void accept(BaseSource source, Streamer timeline);
}
