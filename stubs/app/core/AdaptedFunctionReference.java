package app.core;

// Stand-in for kotlin.jvm.internal.AdaptedFunctionReference under the name the files extend: a callable
// reference with its owner, name and signature; subclasses implement invoke.
public class AdaptedFunctionReference extends kotlin.jvm.internal.AdaptedFunctionReference {
    public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
