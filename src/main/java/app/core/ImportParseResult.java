package app.core;

/** What reading an import source gave: a ParseSuccess with the library, or a ParseFailure2 with the message to show. */
public interface ImportParseResult {
}
