package app.core;

/** The object Defaults builds when it loads (a slot value holding its int). */
public final class Placeholder {
    public final int value;

    public Placeholder(int value) {
        this.value = value;
    }
}
