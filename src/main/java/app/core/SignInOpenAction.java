package app.core;

import android.content.Context;

import app.aether.ui.account.SignInActivity;

import kotlin.Unit;

/** Opens the sign-in screen (SupportActionHandler's ids 0 and 14, moved here): the Account section's "Sign In" button. */
public final class SignInOpenAction implements ClickAction {
    public final Context context;

    public SignInOpenAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        SignInActivity.Companion.getClass();
        this.context.startActivity(SignInIntents.createSignInIntent(this.context));
        return Unit.INSTANCE;
    }
}
