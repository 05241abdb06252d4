package app.core;

// Stand-in for a lifecycle library's registered observer entry, as an ObserverRegistry lists it.
public class ObserverEntry {
}
