package app.core;

import app.aether.ui.account.SignInActivity;

/**
 * Restart blocks that re-run a composable with the same three arguments and flags | 1 (the restart
 * scope's lambda), by kind: 0 is a composable lambda's, 6 is SignInActivity's PortalCard.
 */
public final class LabeledValueArgs implements EffectFunction {
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final byte kind;

    /** Kind 0: the restart block of a composable lambda called with three arguments. */
    public LabeledValueArgs(ComposableLambdaImpl lambda, Object first, Object second, Object third, int flags) {
        this(lambda, first, second, third, flags, (byte) 0);
    }

    public LabeledValueArgs(Object receiver, Object first, Object second, Object third, int flags, byte kind) {
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (this.kind == 0) {
            return ((ComposableLambdaImpl) this.receiver).invokeComposableWithThree(this.first, this.second, this.third,
                    (Composer) composer, this.flags | 1);
        }
        if (this.kind == 6) {
            return SignInActivity.renderPortalCard((SignInActivity) this.receiver, (IconType) this.first, (String) this.second,
                    (String) this.third, this.flags, (Composer) composer, (Integer) changed);
        }
        throw new IllegalStateException("LabeledValueArgs kind " + this.kind + " has no body");
    }
}
