package app.core;

/** A text layout setting held as one int code. */
public final class TextConfig {
    public final int value;

    public TextConfig(int value) {
        this.value = value;
    }
}
