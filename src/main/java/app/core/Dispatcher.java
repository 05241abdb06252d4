package app.core;

/** Where an ItemFactory's items run their work. */
public interface Dispatcher {
}
