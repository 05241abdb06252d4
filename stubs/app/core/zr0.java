package app.core;

// Stand-in for a composable content lambda (scope, composer, changed) under its raw name: a sheet column's content.
public interface zr0 {
    Object invoke(Object scope, Object composer, Object changed);
}
