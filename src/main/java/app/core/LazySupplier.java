/*
 * When invoked, it returns a one-element list holding its stored factory.
 */
package app.core;

public final class LazySupplier implements ClickAction {
    public final ItemFactoryContract factory;
    public final byte kind;

    public LazySupplier(ItemFactoryContract itemFactoryContract, byte b) {
        this.kind = b;
        this.factory = itemFactoryContract;
    }

    @Override
    public final Object invoke() {
        // Both switch branches make the same call, so kind does not change the result.
        int i = this.kind;
        ItemFactoryContract itemFactoryContract = this.factory;
        switch (i) {
            case 0:
                return CollectionUtils.listOfSingle(itemFactoryContract);
            default:
                return CollectionUtils.listOfSingle(itemFactoryContract);
        }
    }
}
