package app.core;

/** A key a sorted map is searched by (PersistentSortedMap.get). */
public class LookupKey {
}
