package app.core;

// Stand-in: the device kinds SwitchFunction1 kind 22 tells apart (Handheld.PHONE, Television.TV).
public final class FormFactor {
    public static final FormFactor INSTANCE = new FormFactor();

    private FormFactor() {
    }
}
