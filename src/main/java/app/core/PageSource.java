package app.core;

/** A source that pages are loaded from; callers use only the type. */
public interface PageSource {
}
