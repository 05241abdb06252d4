package app.core;

/**
 * Builds a ProcessInfo. setFlags records which of pid (1), importance (2) and isDefaultProcess (4) were
 * set; build fails naming every missing property, the process name included.
 */
public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean isDefaultProcess;
    public byte setFlags;

    public ProcessInfo build() {
        if (setFlags == 7 && processName != null) {
            return new ProcessInfoImpl(processName, pid, importance, isDefaultProcess);
        }
        StringBuilder missing = new StringBuilder();
        if (processName == null) {
            missing.append(" processName");
        }
        if ((setFlags & 1) == 0) {
            missing.append(" pid");
        }
        if ((setFlags & 2) == 0) {
            missing.append(" importance");
        }
        if ((setFlags & 4) == 0) {
            missing.append(" defaultProcess");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
