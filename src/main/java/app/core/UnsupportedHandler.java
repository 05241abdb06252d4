/*
 * Singleton encoder that refuses every value: encode always throws the exception that
 * Formatter.unsupported builds for its first argument.
 */
package app.core;

public final class UnsupportedHandler implements ObjectEncoder
{
    public static final UnsupportedHandler INSTANCE;
    
    static {
        INSTANCE = new UnsupportedHandler();
        FieldDescriptor.of("clsId");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        throw Formatter.unsupported(o);
    }
}
