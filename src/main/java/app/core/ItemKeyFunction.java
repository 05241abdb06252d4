package app.core;

/**
 * A lazy list item's key function: gives the key it was made with whatever the index (LambdaInvoker
 * kind 12, split off for ComponentScope).
 */
public final class ItemKeyFunction implements UnaryFunction {
    public final Object it;

    public ItemKeyFunction(Object it) {
        this.it = it;
    }

    @Override
    public final Object invoke(Object argument) {
        return it;
    }
}
