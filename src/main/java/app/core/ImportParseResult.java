package app.core;

/** What reading an import source gave: a ParseSuccess with the library, or a ParseFailure2 with the message to show. */
public interface ImportParseResult {
    /** ImportTask's name for a source that was read (ParseSuccess): its library is the playlist it brings in. */
    interface Parsed extends ImportParseResult {
        ImportedLibrary getPlaylist();
    }

    /** ImportTask's name for a source that couldn't be read (ParseFailure2). */
    interface Failed extends ImportParseResult {
        String getMessage();
    }
}
