package app.core;

// Stand-in for a bound callable reference (kotlin.jvm.internal.FunctionReferenceImpl with its receiver) under the name
// the files create: Kotlin's own reference, equal to another of the same receiver, owner, name and signature.
public final class BoundMethodRef extends FunctionReferenceBase implements FunctionRef {
    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
