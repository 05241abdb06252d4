package app.core;

/** Tells whether an element is wanted. */
public interface ElementPredicate {
    boolean apply(Object element);
}
