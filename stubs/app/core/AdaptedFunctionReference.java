package app.core;

// Stand-in for kotlin.jvm.internal.AdaptedFunctionReference under the name the files extend: a callable
// reference with its receiver, owner, name and signature, equal to another of the same; subclasses implement
// invoke. It does not extend Kotlin's class, whose raw FunctionBase clashes with the typed function interfaces
// (de2's Function1<Object, Object>) a subclass implements.
public class AdaptedFunctionReference implements java.io.Serializable {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int arity;
    private final int flags;

    public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags);
    }

    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdaptedFunctionReference)) {
            return false;
        }
        AdaptedFunctionReference that = (AdaptedFunctionReference) other;
        return java.util.Objects.equals(receiver, that.receiver) && java.util.Objects.equals(owner, that.owner)
                && name.equals(that.name) && signature.equals(that.signature) && arity == that.arity && flags == that.flags;
    }

    @Override
    public int hashCode() {
        return ((java.util.Objects.hashCode(owner) * 31 + name.hashCode()) * 31 + signature.hashCode()) * 31 + arity;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
