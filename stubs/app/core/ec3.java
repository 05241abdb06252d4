/*
 * Keeps the arguments of one LazyList call and replays that call on recomposition, in the same way
 * as Compose's generated restart lambda.
 */
package app.core;

// Stand-in for AppUtils2.LazyList's restart block under its raw name: it runs LazyList again with the arguments it
// was called with (the caller's changed flags, marked forced).
public final class ec3 implements re2 {
    private final Modifier2 modifier;
    private final tc3 state;
    private final nx4 contentPadding;
    private final boolean isVertical;
    private final p52 flingBehavior;
    private final boolean userScrollEnabled;
    private final ve overscrollEffect;
    private final Alignment2 horizontalAlignment;
    private final vm verticalArrangement;
    private final o50 verticalAlignment;
    private final tm horizontalArrangement;
    private final de2 content;
    private final int changed;
    private final int changed1;
    private final int defaults;

    public ec3(Modifier2 modifier, tc3 state, nx4 contentPadding, boolean isVertical, p52 flingBehavior,
            boolean userScrollEnabled, ve overscrollEffect, Alignment2 horizontalAlignment, vm verticalArrangement,
            o50 verticalAlignment, tm horizontalArrangement, de2 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.isVertical = isVertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUtils2.LazyList(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscrollEffect,
                horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, (at0) composer,
                li0.c0(changed | 1), li0.c0(changed1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
