package app.core;

/** Collects the settings of a request; build() freezes them into RequestOptions. */
public final class OptionsBuilder {
    public long timeoutMs;
    public Object policy;
    public Object extras;

    public OptionsBuilder(byte kind) {
    }

    public RequestOptions build() {
        return new RequestOptions(this);
    }
}
