package app.core;

// Stand-in for androidx.datastore's Serializer default value role: the value a store holds before anything is written (an empty preferences map).
public interface DataStoreComponent {
    Object createEmptyMap();
}
