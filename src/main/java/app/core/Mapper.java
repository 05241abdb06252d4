package app.core;

/** Maps an event to a value (SourceMapper hands it to its owner's function). */
public interface Mapper {
    Object apply(Object event);
}
