package app.core;

/** A PeriodicTaskRunner's state, under its raw name. */
public class PeriodicTaskState {
}
