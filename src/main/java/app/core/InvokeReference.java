/*
 * Binds a function reference so that it can run as an effect. Kind 0 casts the bound receiver to
 * ComposableLambdaImpl and forwards the composer and changed value to its two-argument invoke,
 * returning whatever that returns.
 */
package app.core;

/** References to an invoke method, by kind: 0 is ComposableLambdaImpl.invoke(composer, changed), its restart block. */
public final class InvokeReference extends FunctionReferenceBase implements EffectFunction {
    public final byte kind;

    public InvokeReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 0) {
            return ((ComposableLambdaImpl) getBoundReceiver()).invoke(composer, changed);
        }
        // Any kind other than 0 reaches this line and throws, because no other reference body is
        // defined.
        throw new IllegalStateException("InvokeReference kind " + kind + " has no body");
    }
}
