package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 0: the equaliser studio's band choice (ScreenLambda's variant 2): the chosen index becomes the selected band. */
public final class IndexAction implements Function1 {
    public final MutableIntState selected;
    public final byte kind;

    public IndexAction(MutableIntState selected, byte kind) {
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        this.selected.setIntValue(((Number) index).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
