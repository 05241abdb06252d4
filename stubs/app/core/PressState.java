package app.core;

// Stand-in for a glass surface's press tracker: whether the surface is held down (the renderer dims or scales it).
public final class PressState {
    public final ParcelableState pressed = StateFactory.mutableStateOf(Boolean.FALSE);

    public boolean isPressed() {
        return (Boolean) pressed.getValue();
    }
}
