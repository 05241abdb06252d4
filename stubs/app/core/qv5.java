package app.core;

// Stand-in for Compose's ReferentialEqualityPolicy under its raw name (nf6.a is the one instance): only the same
// object is equivalent.
public final class qv5 implements MutationPolicy {
    @Override
    public boolean equivalent(Object previous, Object next) {
        return previous == next;
    }
}
