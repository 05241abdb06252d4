package app.core;

/** Attributes carried with a set of addresses; callers use only the type. */
public interface AttrBundle {
}
