package app.core;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.serialization.json.Json;

/**
 * The lyrics kept as files (AppContainer.lyricsStore): the fetcher, the directory, the settings
 * source, the JSON format, a lock and the lyrics read so far. The container fills the fields;
 * LyricsFetchResult.fetch reads them.
 */
public final class LyricsStore {
    public LyricsFetcher fetcher;
    public FileStore fileStore;
    public Function0 settingsSource;
    public Json format;
    public Mutex lock;
    public HashMap cache;
}
