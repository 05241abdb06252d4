package app.core;

/**
 * The date pill's semantics (MainScreenKt) under the name it makes them by: ContentActionBlock
 * kind 9 (it reads out "AETHER." and the date), which it hands on to.
 */
public final class DateSemanticsLambda implements ScopeBlock {
    public final ContentActionBlock block;

    public DateSemanticsLambda(String label, byte kind) {
        this.block = new ContentActionBlock(label, kind);
    }

    @Override
    public final Object invoke(Object first) {
        return this.block.invoke(first);
    }
}
