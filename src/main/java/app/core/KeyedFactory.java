/*
 * Modifier element that builds a FactoryNode around a delegate the factory creates from the key.
 * On update it swaps the node's delegate for a freshly created one. Equality and hashing both use
 * the key and the factory.
 */
package app.core;

final class KeyedFactory extends lc4 {
    public final Fetcher key;
    public final DispatcherKind factory;

    public KeyedFactory(Fetcher key, DispatcherKind factory) {
        this.key = key;
        this.factory = factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedFactory)) {
            return false;
        }
        KeyedFactory other = (KeyedFactory) obj;
        return Equality.equalsNullSafe(this.key, other.key) && this.factory.equals(other.factory);
    }

    @Override
    public final fc4 f() {
        Valued delegate = this.factory.create(this.key);
        FactoryNode node = new FactoryNode();
        node.N = delegate;
        // The new delegate is stored in N first and then passed to s1.
        node.s1(delegate);
        return node;
    }

    @Override
    public final void g(fc4 modifierNode) {
        FactoryNode node = (FactoryNode) modifierNode;
        Valued delegate = this.factory.create(this.key);
        // The old delegate in N goes to t1 before N is replaced, so the node lets go of the old
        // one before taking on the new one.
        node.t1(node.N);
        node.N = delegate;
        node.s1(delegate);
    }

    @Override
    public final int hashCode() {
        // Combines the key hash times 31 with the factory hash; a null key throws here.
        return this.factory.hashCode() + (this.key.hashCode() * 31);
    }
}
