package app.core;

/** Collects the text a JsonComposer writes. */
public final class JsonTextSink {
    public final StringBuilder text = new StringBuilder();

    public void append(String value) {
        text.append(value);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
