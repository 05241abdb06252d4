package app.core;

// Stand-in for Compose's PointerInputChange as a drag handler consumes it: consumed once a handler has used it.
public class PointerChange {
    public boolean consumed;

    public void consume() {
        consumed = true;
    }
}
