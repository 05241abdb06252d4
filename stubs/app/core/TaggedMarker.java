package app.core;

// Stand-in for kotlin.jvm.internal.FunctionAdapter under the name the files implement: a functional object made from a
// callable reference hands that reference out (getFunctionDelegate), and equals and hashCode compare it.
public interface TaggedMarker {
    Object getReference();
}
