package app.core;

import android.content.Context;

import app.aether.ui.account.SignInActivity;

import kotlin.Unit;

/**
 * The Account section's row (ActionTask's kind 2, moved here): a signed-in user is signed out, with the cached
 * account content cleared; otherwise the sign-in screen is opened.
 */
public final class AccountRowAction implements ClickAction {
    public final AppContainer container;
    public final Context context;
    public final FloatState user;

    public AccountRowAction(AppContainer container, Context context, FloatState user) {
        this.container = container;
        this.context = context;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        String userId = (String) this.user.getValue();
        // A signed-in user is signed out; otherwise the sign-in screen is opened.
        if (userId != null) {
            this.container.prefs.clearAccount();
            this.container.clock.clearCache();
        } else {
            SignInActivity.Companion.getClass();
            this.context.startActivity(SignInIntents.createSignInIntent(this.context));
        }
        return Unit.INSTANCE;
    }
}
