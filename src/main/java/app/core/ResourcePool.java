package app.core;

/** Lends out shared objects (executors) and takes them back. */
public interface ResourcePool {
    Object get();

    Object release(Object object);
}
