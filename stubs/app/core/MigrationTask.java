package app.core;

// Stand-in for a library's data migration step as DeferredTask kind 13 runs it: the persistence it works on.
public final class MigrationTask {
    public final Object persistence;

    public MigrationTask(Object persistence) {
        this.persistence = persistence;
    }
}
