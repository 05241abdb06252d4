package app.core;

/** Turns one value into another, e.g. an event payload into the bytes that are sent. */
public interface Transformer {
    Object apply(Object input);
}
