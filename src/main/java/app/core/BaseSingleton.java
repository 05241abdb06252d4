package app.core;

/** Base of a page's load states (LoadingState, LoadedState, FailedState); declares nothing its subtypes use. */
public abstract class BaseSingleton implements ScreenState {
}
