package app.core;

// Stand-in for Compose's KeyEvent: the platform key event it wraps.
public final class KeyInput {
    public final android.view.KeyEvent event;

    public KeyInput(android.view.KeyEvent event) {
        this.event = event;
    }
}
