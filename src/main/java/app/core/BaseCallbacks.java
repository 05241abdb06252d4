package app.core;

/** The common supertype of the playback event listeners; it declares no events of its own. */
public interface BaseCallbacks {
}
