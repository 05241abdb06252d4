package app.core;

// Stand-in for kotlin.reflect.KFunction: the type a callable reference (a ReferenceAdapter) is cast to.
public interface FunctionRef extends ReferenceTarget {
}
