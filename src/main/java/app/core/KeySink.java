package app.core;

/** Takes each key that RepeatHandler replays, with the repeating key's name. */
public interface KeySink {
    void accept(Object key, String name);
}
