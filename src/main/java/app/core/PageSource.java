package app.core;

/** A source that pages are loaded from; callers use only the type. PageRef keeps its key's parameters as one. */
public interface PageSource extends SourceModel {
}
