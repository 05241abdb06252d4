package app.core;

import app.aether.ui.account.SignInActivity;

/** SignInActivity's text-entry handlers, by kind: 21 takes the typed session cookie. */
public final class InputAction implements ComposeFunction {
    public final Object target;
    public final byte kind;

    public InputAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 21) {
            return SignInActivity.updateTokenInput((SignInActivity) this.target, (String) value);
        }
        throw new IllegalStateException("InputAction kind " + this.kind + " has no body");
    }
}
