package app.core;

public final class UnsupportedHandler implements Visitor
{
    public static final UnsupportedHandler INSTANCE;
    
    static {
        INSTANCE = new UnsupportedHandler();
        EncodedField.of("clsId");
    }
    
    /**
     * Always throws what Formatter.unsupported builds for the first argument. The second argument
     * is ignored.
     */
    @Override
    public final void accept(final Object o, final Object o2) {
        throw Formatter.unsupported(o);
    }
}
