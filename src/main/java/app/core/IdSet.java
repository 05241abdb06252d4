package app.core;

/** Base of the experiment id sets; declares nothing its subtypes use. */
public abstract class IdSet {
}
