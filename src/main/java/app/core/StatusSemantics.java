package app.core;

/** SettingsUi.ToggleRow's semantics block: the row's on state and its status text. Accessibility reads it; nothing else does. */
public final class StatusSemantics implements ValueCallback {
    public final boolean enabled;
    public final String status;

    public StatusSemantics(boolean enabled, String status) {
        this.enabled = enabled;
        this.status = status;
    }

    @Override
    public Object invoke(Object properties) {
        return kotlin.Unit.INSTANCE;
    }
}
