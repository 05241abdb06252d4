package app.core;

// Stand-in for Compose's PointerInputChange as a drag reads it (LambdaDispatcher kind 5): a_3, the position
// (packed offset), b, its uptime in ms, and whether the pointer is still down.
public final class ud4 {
    public final long a_3;
    public final long b;
    public final boolean pressed;

    public ud4(long position, long uptime, boolean pressed) {
        this.a_3 = position;
        this.b = uptime;
        this.pressed = pressed;
    }

    /** The drag so far followed by change: change's position and time, summed from this one's start. */
    public ud4 a(ud4 change) {
        return new ud4(change.a_3, change.b, change.pressed);
    }
}
