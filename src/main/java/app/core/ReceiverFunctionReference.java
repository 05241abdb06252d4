/*
 * Function reference base: the first constructor binds no receiver, using
 * CallableReference.NO_RECEIVER, and the second binds the given receiver. Both pass the other
 * arguments to FunctionReferenceBase unchanged.
 */
package app.core;

import kotlin.jvm.internal.CallableReference;

public class ReceiverFunctionReference extends FunctionReferenceBase {
    public ReceiverFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, CallableReference.NO_RECEIVER, cls, str, str2, i2);
    }

    public ReceiverFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
