/*
 * Maps a kind byte to one SignInActivity action, so a single click-action class covers the sign-in
 * screen's buttons and back handling. invoke returns whatever the chosen static method returns.
 */
package app.core;

import app.aether.ui.account.SignInActivity;

public final class SignInAction implements ClickAction {
    public final byte          kind;
    public final SignInActivity activity;

    public SignInAction(SignInActivity signInActivity, byte b) {
        this.kind     = b;
        this.activity = signInActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return SignInActivity.verifyTokenInput(this.activity);
            case 1: return SignInActivity.dismissTokenSheet(this.activity);
            case 2: return SignInActivity.startSignIn(this.activity);
            case 3: return SignInActivity.toggleTokenSheet(this.activity);
            case 4: return SignInActivity.navigateBackInPage(this.activity);
            case 5: return SignInActivity.closeSignIn(this.activity);
            case 6: return SignInActivity.handleBack(this.activity);
            case 7: return SignInActivity.finishActivity(this.activity);
            default:
                // Kinds outside 0 to 7 finish the activity directly and return unit.
                this.activity.finish();
                return UnitValue.INSTANCE;
        }
    }
}
