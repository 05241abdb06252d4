package app.core;

import kotlin.Unit;

/**
 * The Account section's "Sign Out" button (kind 13, the only kind made): signs the user out as the section's row
 * does, clearing the stored account and the content cached under its session.
 */
public final class SignOutAction implements ClickAction {
    public final AppContainer container;
    public final byte kind;

    public SignOutAction(AppContainer container, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.container.prefs.clearAccount();
        this.container.clock.clearCache();
        return Unit.INSTANCE;
    }
}
