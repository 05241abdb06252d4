package app.core;

import android.content.Context;
import android.content.Intent;

import app.aether.ui.account.SignInActivity;

/** SignInActivity.Companion: the intent that opens the sign-in screen. */
public final class SignInIntents {

    public static Intent createSignInIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }
}
