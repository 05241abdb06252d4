package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Stand-in for the bound function reference Kotlin makes of a list's add (ScrollCaptureRegistrar's candidates::add):
// each call adds its argument to the receiving ScrollNodeList.
public final class AddReference extends FunctionReferenceImpl implements Function1 {
    public AddReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object element) {
        ((ScrollNodeList) this.receiver).add(element);
        return Unit.INSTANCE;
    }
}
