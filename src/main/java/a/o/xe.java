package a.o;

public final class xe extends c0 implements d01 {
    private volatile Object _preHandler = this;

    public xe() {
        super(kr6.d);
    }

    /**
     * Does nothing with the context or the throwable.
     */
    @Override
    public final void t(zz0 context, Throwable e) {}
}
