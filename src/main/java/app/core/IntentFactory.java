package app.core;

import android.content.Context;
import android.content.Intent;

/** The intent that opens the sign-in screen, under the name the track menu's edit row (DispatchAction2) calls. */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent create(Context context) {
        return SignInIntents.createSignInIntent(context);
    }
}
