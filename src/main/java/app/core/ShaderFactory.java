package app.core;

import app.aether.ui.account.SignInActivity;

/**
 * No-argument functions over one captured value, by kind: 4 is a GradientTextSpan's shader for its current size
 * (none while the size is unspecified or empty), 6 marks SignInActivity's cookie jar as cleared, 12 starts a text
 * context menu entry's remote action (SuspendLambda3 kind 7).
 */
public final class ShaderFactory implements ClickAction {
    public final Object captured;
    public final byte kind;

    public ShaderFactory(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4) {
            GradientTextSpan span = (GradientTextSpan) this.captured;
            long size = ((PackedSize) span.size.getValue()).packedValue;
            return PackedSize.isUnspecifiedOrEmpty(size) ? null : span.gradient.createShader(size);
        }
        if (this.kind == 6) {
            return SignInActivity.markCookiesWiped((FlowState) this.captured);
        }
        if (this.kind == 12) {
            AnimationUtils.launchPendingIntent(((android.app.RemoteAction) this.captured).getActionIntent());
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("ShaderFactory kind " + this.kind + " has no body");
    }
}
