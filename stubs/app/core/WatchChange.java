package app.core;

// Stand-in for Firestore's WatchChange: the base of the changes that the watch stream reports; each kind holds its own data.
public abstract class WatchChange {
}
