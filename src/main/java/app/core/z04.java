package app.core;

/** A task a PeriodicTaskRunner has scheduled, under its raw name. */
public class z04 {
}
