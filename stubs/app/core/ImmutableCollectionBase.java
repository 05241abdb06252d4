package app.core;

import java.util.AbstractSet;

// Stand-in for Guava's ImmutableSet as the copied key-set view extends it.
public abstract class ImmutableCollectionBase extends AbstractSet {
}
