package app.core;

// Stand-in for the supplier media3's player builder makes of an instance it is given: it gives that instance.
public final class InstanceSupplier implements Provider2 {
    public final Object instance;
    public final byte kind;

    public InstanceSupplier(Object instance, byte kind) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return instance;
    }
}
