package app.core;

/**
 * An LRCLIB record as lyrics: none for an instrumental, else its timed lines when it has any, else its plain text,
 * else null.
 */
public final class LyricsConverter {

    public static LyricsResult convert(LyricsRecord record) {
        if (record.instrumental) {
            return LyricsResultNone.EMPTY;
        }
        SyncedLyrics synced = LyricsParser2.parseSyncedLyrics(record.syncedLyrics);
        return synced != null ? synced : LyricsParser2.parsePlainLyrics(record.plainLyrics);
    }
}
