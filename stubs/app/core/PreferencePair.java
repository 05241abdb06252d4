package app.core;

// Stand-in for androidx.datastore's Preferences.Pair (a key and its value): the element type of the pairs a preferences map starts from; the serializer starts from none.
public final class PreferencePair {
}
