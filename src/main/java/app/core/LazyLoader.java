package app.core;

/** A loader that loads on demand while it is active (MediaTask kind 14 starts it when nothing is loaded). */
public interface LazyLoader {
    boolean isActive();

    void load();
}
