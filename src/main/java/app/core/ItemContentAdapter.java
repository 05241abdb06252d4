package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A single lazy list item's content as an interval's item content: the index is dropped and the
 * content gets the item scope (SwitchedFunction kind 2, split off for ComponentScope).
 */
public final class ItemContentAdapter implements ComposeFunction {
    public final Object field;

    public ItemContentAdapter(Object field) {
        this.field = field;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Function3 content = (Function3) field;
        Object boxScope = p1;
        ((Integer) p2).intValue();
        Composer composer = (Composer) p3;
        int dirty = (Integer) p4;
        // When neither bit 2 nor bit 4 is set, the change state of boxScope is unknown, so
        // the composer is asked. It sets 4 if boxScope changed and 2 if not.
        if ((dirty & 6) == 0) {
            dirty |= ((ComposerImpl) composer).changed(boxScope) ? 4 : 2;
        }
        if (((ComposerImpl) composer).shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
            content.invoke(boxScope, (ComposerImpl) composer, dirty & 14);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
