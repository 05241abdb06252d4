package app.core;

import kotlin.Unit;

/**
 * The Profile page's name dialog's save (kind 23): a blank name clears the saved profile name (the
 * page then shows the account's name or "You"), any other is saved trimmed under "profile_name",
 * the key PrefsStore reads it from; the dialog closes.
 */
public final class NameSaveLambda implements ComposeFunction {
    public final AppContainer container;
    public final SettableValue dialogOpen;
    public final byte kind;

    public NameSaveLambda(AppContainer container, SettableValue dialogOpen, byte kind) {
        this.container = container;
        this.dialogOpen = dialogOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        String name = ((String) text).trim();
        String saved = name.isEmpty() ? null : name;
        PrefsStore prefs = container.mediaStore;
        prefs.preferences.edit().putString("profile_name", saved).apply();
        prefs.profileName.setValue(saved);
        dialogOpen.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
