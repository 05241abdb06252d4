package app.core;

/** A report's assignments, as AssignmentsEncoder receives them. */
public abstract class AssignmentsImpl {
}
