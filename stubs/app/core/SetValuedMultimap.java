package app.core;

// Stand-in for Guava's SetMultimap: a multimap whose values for one key form a set.
public interface SetValuedMultimap extends MultiValueMap {
}
