package app.core;

// Stand-in: the phone form factor (SwitchFunction1 kind 22, a device without the leanback feature).
public final class Handheld {
    public static final Handheld PHONE = new Handheld();

    private Handheld() {
    }
}
