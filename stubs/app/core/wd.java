package app.core;

// Stand-in under a raw name for the lazy layout's subcompose measure lambda (kind 12): the item factory and the
// measure policy, which the UI runtime stand-in keeps on the layout node (it measures nothing).
public final class wd implements re2 {
    public final eb3 factory;
    public final gc3 measurePolicy;
    public final byte kind;

    public wd(eb3 factory, gc3 measurePolicy, byte kind) {
        this.factory = factory;
        this.measurePolicy = measurePolicy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        return kotlin.Unit.INSTANCE;
    }
}
