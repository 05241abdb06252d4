package app.core;

/**
 * Marks a type that hands out items or data one by one (iterators, collections, data sources).
 */
public interface Source {
}
