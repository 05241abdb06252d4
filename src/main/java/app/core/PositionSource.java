package app.core;

/** A source of positions: how it adjusts a position, its duration (-1 unknown) and its priority among sources. */
public interface PositionSource {
    long adjust(long position);

    long duration();

    int priority();
}
