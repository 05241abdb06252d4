package app.core;

/**
 * Common base of DefaultState, TimedState and TimedStateBase. The files call it BaseState, a name the
 * collectAsState helper already holds, so it stands under a name of its own; no caller uses members of it.
 */
public abstract class StateBase {
}
