package app.core;

/** A colour shown as a plain row (ContentLambda kind 4): its packed colour. */
public final class Swatch {
    public final long color;

    public Swatch(long color) {
        this.color = color;
    }
}
