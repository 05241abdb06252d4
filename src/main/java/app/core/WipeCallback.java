package app.core;

import app.aether.ui.account.SignInActivity;

/**
 * What SignInActivity does once its web storage is wiped, under the name SuspendStepLambda (kind 16, the last step of
 * signing in) makes it by: the first commit's SignInAction of that kind (8 closes the screen), which it hands on to.
 */
public final class WipeCallback implements ClickAction {
    public final SignInAction action;

    public WipeCallback(SignInActivity activity, byte kind) {
        this.action = new SignInAction(activity, kind);
    }

    @Override
    public final Object invoke() {
        return this.action.invoke();
    }
}
