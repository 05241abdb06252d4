package app.core;

// Stand-in for kotlin.reflect.KFunction under the name ItemListContent holds a callable reference by (FunctionRef is one).
public interface ReferenceTarget {
}
