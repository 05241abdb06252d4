/*
 * Holds one process's name, id, importance and default flag behind the ProcessInfo accessors.
 * Equality and the hash are both built from all four values, so two instances for the same process
 * compare equal.
 */
package app.core;

import java.util.Objects;

/** The values of one ProcessInfo, with value equality. */
public final class ProcessInfoImpl implements ProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessInfoImpl(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public String processName() {
        return processName;
    }

    @Override
    public int pid() {
        return pid;
    }

    @Override
    public int importance() {
        return importance;
    }

    @Override
    public boolean isDefaultProcess() {
        return isDefaultProcess;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProcessInfoImpl)) {
            return false;
        }
        ProcessInfoImpl other = (ProcessInfoImpl) o;
        // processName is dereferenced here, so it must not be null; ProcessInfoBuilder.build makes
        // sure of that before it constructs one.
        return processName.equals(other.processName) && pid == other.pid && importance == other.importance
                && isDefaultProcess == other.isDefaultProcess;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances hash alike.
        return Objects.hash(processName, pid, importance, isDefaultProcess);
    }

    @Override
    public String toString() {
        // The labels are "ProcessDetails" and "defaultProcess", not the class and field names.
        return "ProcessDetails{processName=" + processName + ", pid=" + pid + ", importance=" + importance
                + ", defaultProcess=" + isDefaultProcess + "}";
    }
}
