package app.core;

// Stand-in for the element test a persistent list is filtered by.
public interface ElementCriteria {
}
