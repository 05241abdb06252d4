package app.core;

/** Something that does one unit of work when run. */
public interface Worker {
    void process();
}
