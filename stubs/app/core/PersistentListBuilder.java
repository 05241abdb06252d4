package app.core;

import java.util.Collection;

// Stand-in for kotlinx.collections.immutable's PersistentList.Builder: a mutable copy of a persistent list that builds a new one.
public interface PersistentListBuilder {
    boolean addAll(Collection elements);

    ImmutableListBase build();
}
