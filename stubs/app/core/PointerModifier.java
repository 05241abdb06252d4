package app.core;

// Stand-in for Compose's PointerInputModifierNode under the name PaddedLayoutNode implements: it takes the pointer
// events, a reset (onCancelPointerInput) and gives its touch bounds' expansion (packed).
public interface PointerModifier {
    void onPointerEvent(StateSnapshot state, MainDispatcher pass, long bounds);

    void reset();

    long contentPadding();
}
