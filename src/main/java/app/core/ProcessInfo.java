package app.core;

/** One running process of this application: its name, id, importance, and whether it is the default one. */
public interface ProcessInfo {
    String processName();

    int pid();

    int importance();

    boolean isDefaultProcess();
}
