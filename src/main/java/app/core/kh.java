/*
 * Calls one of five composables again with the stored modifier, content and changed bits, picked
 * by variant. Variants 0 and 1 call qs.b and qs.c, 2 calls hc1.d, 3 calls mz8.N, and any other
 * value calls mz8.M. invoke does not use changedArg; each call passes the stored changed with bit
 * 0 set, through li0.c0.
 */
package app.core;

final class ComposeDispatchLambda implements re2 {
    public final byte variant;
    public final gc4 modifier;
    public final zr0 content;
    public final int changed;

    public ComposeDispatchLambda(gc4 modifier, zr0 content, int changed, byte variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        kotlin.Unit unit = k87.a;
        int changed = this.changed;
        zr0 content = this.content;
        gc4 modifier = this.modifier;
        at0 composer = (at0) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                qs.b(modifier, content, composer, li0.c0(changed | 1));
                return unit;
            case 1:
                qs.c(modifier, content, composer, li0.c0(changed | 1));
                return unit;
            case 2:
                hc1.d(modifier, content, composer, li0.c0(changed | 1));
                return unit;
            case 3:
                mz8.N(modifier, content, composer, li0.c0(changed | 1));
                return unit;
            default:
                mz8.M(modifier, content, composer, li0.c0(changed | 1));
                return unit;
        }
    }
}
