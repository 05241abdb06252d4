package app.core;

import app.aether.ui.account.SignInActivity;

/** The wipe's onDone when the sign-in screen closes unfinished (SignInActivity.onDestroy): nothing more to do. */
public final class EmptyWipeCallback implements ClickAction {
    @Override
    public final Object invoke() {
        return SignInActivity.emptyAction();
    }
}
