package app.core;

import java.util.List;

/** The assignments that AssignmentsEncoder writes under "assignments". */
public final class AssignmentsValue extends AssignmentsImpl {
    public final List assignments;

    public AssignmentsValue(List assignments) {
        this.assignments = assignments;
    }
}
