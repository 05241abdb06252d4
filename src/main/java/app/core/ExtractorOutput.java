package app.core;

/** Where an extractor declares the tracks it finds in a stream; the readers here only hand it on. */
public interface ExtractorOutput {
}
