package app.core;

/** The listener a PeriodicTaskRunner reports to, under its raw name. */
public interface PeriodicTaskListener {
}
