package app.core;

import app.aether.ui.account.SignInActivity;

/**
 * What SignInActivity does once its web storage is wiped, by kind: 8 closes the screen (the wipe that
 * follows a connected session, SuspendStepLambda kind 16, is the last step of signing in).
 */
public final class WipeCallback implements ClickAction {
    public final SignInActivity activity;
    public final byte kind;

    public WipeCallback(SignInActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 8) {
            return SignInActivity.finishActivity(this.activity);
        }
        throw new IllegalStateException("WipeCallback kind " + this.kind + " has no body");
    }
}
