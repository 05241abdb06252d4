// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (extends the real one) under the name the files use.
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the function-reference objects the files declare: Kotlin's own reference
 * implementation, which knows the arity, owner, name and signature of the referenced function.
 */
public class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
