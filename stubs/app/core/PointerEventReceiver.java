package app.core;

// Stand-in for Compose's PointerInputModifierNode under the name the pointer-input node implements: it is sent each
// pointer event pass by pass (with its bounds' packed size), told when a gesture is cancelled, and when the density
// it measures at changes.
public interface PointerEventReceiver {
    void onPointerEvent(StateSnapshot event, MainDispatcher pass, long bounds);

    void cancelPointerInput();

    void onDensityChange();
}
