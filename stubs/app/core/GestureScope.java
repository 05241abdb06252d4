package app.core;

// Stand-in for Compose's PointerInputScope as the overlay bubble's drag handler is built with it (PointerScope is one).
public interface GestureScope {
}
