package app.core;

// Stand-in: the TV form factor (SwitchFunction1 kind 22, a device with the leanback feature).
public final class Television {
    public static final Television TV = new Television();

    private Television() {
    }
}
