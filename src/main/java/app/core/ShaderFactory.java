package app.core;

import app.aether.ui.account.SignInActivity;

/** No-argument functions over one captured value, by kind: 6 marks SignInActivity's cookie jar as cleared. */
public final class ShaderFactory implements ClickAction {
    public final Object captured;
    public final byte kind;

    public ShaderFactory(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 6) {
            return SignInActivity.markCookiesWiped((FlowState) this.captured);
        }
        throw new IllegalStateException("ShaderFactory kind " + this.kind + " has no body");
    }
}
