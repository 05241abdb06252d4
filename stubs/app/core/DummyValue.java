package app.core;

// Stand-in for Guava's MapMaker.Dummy: the one value a weak-key set's map stores for each key.
public enum DummyValue {
    VALUE
}
