package app.core;

// Stand-in for the supplier type the providers implement under this name: Guava's Supplier (get()).
public interface Provider2 extends com.google.common.base.Supplier<Object> {
    @Override
    Object get();
}
