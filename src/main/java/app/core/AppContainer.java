/*
 * Builds and holds the app's long-lived services: one shared OkHttp client, a Room database with
 * the repositories over it, the music sources, playlist snapshots read from a JSON file,
 * downloads, sync, update checks, audio routing, artwork lookup and the lyrics providers. The
 * constructor creates them in dependency order and hands each one the client, stores or scope it
 * needs. It also launches their background coroutines on appScope as it goes. Several fields alias
 * one object under the names other screens read it by, such as trackDao and library, mediaStore
 * and preferences, and artistArtCache and artistArtCacheRef.
 */
package app.core;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlin.ranges.IntRange;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.room3.Room;
import androidx.room3.RoomDatabase;
import androidx.sqlite.driver.bundled.BundledSQLiteDriver;

import app.aether.AetherApp;
import app.aether.core.data.db.AetherDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.serialization.json.Json;

/**
 * The constructor sets up the process-wide audio route detector only while
 * AudioRouteDetector.audioManager is still null. A second container built in the same process
 * therefore reuses the first one's detector and callbacks.
 */
public final class AppContainer {
    /** The container as the player screens read it from the composition (AppContent provides it). */
    public static final CompositionLocalKey LocalServer = AppLocals.localAppContainer;

    /**
     * Backed by a plain Job, not a supervisor, on the main dispatcher's immediate variant.
     * Coroutines launched from the main thread start without a redispatch, and an uncaught failure
     * in one child cancels the job and every other coroutine launched here.
     */
    public final CoroutineScope appScope;
    /**
     * Shared by the InnerTube player client and by the artist-art fetcher. The update checker
     * builds its own HttpClient instead.
     */
    public final OkHttpClient httpClient;
    public final AccountStore prefs;
    public final Downloader downloader;
    /**
     * The one LibraryRepository over the database. It is also given to SourceRepository and
     * SyncManager and aliased as library.
     */
    public final LibraryRepository trackDao;

    /** The track store under the name AutomixLambda kind 2 reads it by. */
    public final LibraryRepository getTracks() {
        return trackDao;
    }
    public final PlaylistRepository playlistDao;
    public final ServiceHub clock;
    public final PlaylistSnapshotStore playlistSnapshots;

    public final LocalMediaSource network;
    public final SourceRepository dataSources;

    public final LyricsRepository lyrics;

    /**
     * Wraps a YouTubeCookies of kind 2. getRecents casts its value to AccountPlaylistRepository.
     */
    public final LazyValue recents;

    public final PlayerController playerController;
    /** The lyrics page's mode: NORMAL, or KARAOKE while its Sing-Along chip is on (for this run of the app). */
    public final MutableStateFlow lyricsMode = Equality.stateFlowOf(LyricsMode.NORMAL);

    public final TrackDownloadManager downloadManager;
    /** The on-demand loader MediaTask kind 14 starts while nothing is loaded; nothing sets it yet. */
    public LazyLoader loader;
    public final SyncManager sync;

    /**
     * Starts at StemMode.FULL.
     */
    public final MutableStateFlow stateFlow;

    /**
     * Wraps a YouTubeCookies of kind 3. getArtistArt casts its value to PlaylistImporter.
     */
    public final LazyValue artistArt;

    /**
     * Wraps a YouTubeCookies of kind 4.
     */
    public final LazyValue updates;
    public final RequestLog requestLog;
    public final PrefsStore mediaStore;
    public final RadioSettings radio;

    /**
     * Same object as artistArtCache, assigned right after it at the end of the constructor.
     */
    public final ArtworkFetcher artistArtCacheRef;
    public final AetherApp app;
    public final UpdateManager updateManager;
    public final ConnectionHolder connections;
    public final QueueDao queueStore;
    public final ArtworkLookupCache songFilmCache;
    /**
     * Seven providers, kept in the order they are listed in the constructor.
     */
    public final List lyricSources;
    public final FileStore fileStore;
    public final LyricsStore lyricsStore;

    public final ArtworkFetcher artistArtCache;

    /**
     * Always the AudioRouteDetector.INSTANCE singleton, whether or not this constructor was the
     * one that set it up.
     */
    public final AudioRouteDetector audioRoute;
    /**
     * Created unlocked.
     */
    public final Mutex eventBus;
    public final SuggestionRanker suggestionRanker = new SuggestionRanker();
    /** The paged listings loaded so far (PageLoader). */
    public final PageCache pageCache = new PageCache();
    /** The library (trackDao) under the name the Discover page (HomeScreenKt) reads it by. */
    public final LibraryRepository library;
    /** The settings store (mediaStore) under the name the Discover page keeps its AI picks in ("home:ai_mix"). */
    public final PrefsStore preferences;
    /** What the Discover page weighs the listener's artists with for the taste profile: the suggestion ranker. */
    public final SuggestionRanker profileStore = suggestionRanker;

    public AppContainer(AetherApp app) {
        this.app = app;
        // The app scope's own job. It is not tied to the snapshot, update or Bluetooth scopes
        // created below, so cancelling one leaves the others running.
        CompletableJob appJob = JobKt.Job(null);
        this.appScope = CoroutineScopeKt.CoroutineScope(CoreUtils.combineContexts(appJob, Dispatchers.getMain().getImmediate()));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Keeps up to 32 idle connections, each for 5 minutes. The dispatcher runs at most 128
        // calls at once and at most 32 per host.
        builder.connectionPool(new ConnectionPool(32, 5L, TimeUnit.MINUTES));
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(128);
        dispatcher.setMaxRequestsPerHost(32);
        builder.dispatcher(dispatcher);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        // Connect timeout 15 s, read and write 30 s. Failed connections are retried by OkHttp.
        builder.retryOnConnectionFailure(true);
        CertificatePinning.applyPinning(builder);
        // The setting aether.contentServer sends the fixed content hosts to another server.
        ContentHosts contentHosts = ContentHosts.fromSettings();
        // fromSettings returns null when the setting is absent, and the client then talks to the
        // fixed hosts directly.
        if (contentHosts != null) {
            builder.addInterceptor(contentHosts);
        }
        this.httpClient = new OkHttpClient(builder);
        // Must exist before RadioSettings, which reads its preferences.
        this.mediaStore = new PrefsStore(app);
        this.preferences = this.mediaStore;
        this.radio = new RadioSettings(this.mediaStore.preferences);
        this.downloader = new Downloader(app, this.appScope);
        // The database file lives in the app's databases directory and uses the bundled SQLite
        // driver with write-ahead logging, so reads can run while a write is in progress.
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(app, AetherDatabase.class,
                app.getDatabasePath("aether.db").getAbsolutePath()).setDriver(new BundledSQLiteDriver())
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Room runs queries on the IO dispatcher. The same dispatcher also backs the update scope
        // below.
        AetherDatabase database = (AetherDatabase) databaseBuilder.setQueryCoroutineContext(ioDispatcher).build();
        LibraryRepository libraryRepository = new LibraryRepository(database);
        this.trackDao = libraryRepository;
        this.library = libraryRepository;
        this.playlistDao = new PlaylistRepository(database);
        this.queueStore = database.queue();
        this.prefs = new AccountStore(app);
        // The secondary option is shared by MusicRepository and the player client, so both use the
        // same client setting.
        ClientOption primaryOption = new ClientOption((byte) 7);
        ClientOption secondaryOption = new ClientOption((byte) 8);
        // Receives the container while it is still being built. Any field it reads before the
        // constructor finishes is still null at that point.
        YouTubeCookies youTubeCookies = new YouTubeCookies(this, (byte) 1);
        MusicRepository ytMusicApi = new MusicRepository(primaryOption, secondaryOption, youTubeCookies);
        InnerTubePlayerClient innerTubePlayerClient = new InnerTubePlayerClient(this.httpClient, secondaryOption);
        YtmMusicRepository ytmMusicDataSource = new YtmMusicRepository(ytMusicApi, innerTubePlayerClient);
        UriFilter uriFilter = new UriFilter(this, (byte) 1);
        this.network = new LocalMediaSource(app, uriFilter);
        // The streaming source comes first and the local media source second, and SourceRepository
        // receives them in that order.
        List sources = CollectionUtils.listOf(new Source[] {ytmMusicDataSource, this.network});
        SourceRepository sourceRepository = new SourceRepository(sources, libraryRepository);
        this.dataSources = sourceRepository;
        this.clock = new ServiceHub((byte) 8);
        // The snapshot store's fields are set directly here. It gets the file, its own IO scope,
        // then the state flow and its read-only view once loading finishes.
        PlaylistSnapshotStore result = new PlaylistSnapshotStore();
        File filesDir = app.getFilesDir();
        File snapshotFile = new File(filesDir, "playlist-snapshots.json");
        result.file = snapshotFile;
        CompletableJob snapshotJob = JobKt.Job(null);
        result.scope = CoroutineScopeKt.CoroutineScope(CoreUtils.combineContexts(snapshotJob, Dispatchers.getIO()));
        // Snapshots saved earlier; any read or parse failure starts with an empty map.
        Object loaded;
        // Expects a JSON array of objects, each with a "playlist" id string, a "tracks" array of
        // id strings and an optional "keptFrom" boolean. A missing file, bad JSON, or an entry
        // without "playlist" or "tracks" throws, and the whole file is then discarded rather than
        // one entry.
        try {
            String text = FilesKt.readText(snapshotFile, Charsets.UTF_8);
            JSONArray jSONArray = new JSONArray(text);
            IntRange indices = RangesKt.until(0, jSONArray.length());
            ArrayList arrayList = new ArrayList<>();
            Iterator it = indices.iterator();
            while (((IntProgressionIterator) it).hasNext()) {
                JSONObject jsonObject = jSONArray.getJSONObject(((IntProgressionIterator) it).nextInt());
                String playlistId = jsonObject.getString("playlist");
                ResourceRef playlist = IdParser.parsePlaylist(playlistId);
                // An entry whose playlist id does not parse is skipped and does not abort the
                // load.
                if (playlist == null) {
                    continue;
                }
                JSONArray trackArray = jsonObject.getJSONArray("tracks");
                IntRange trackIndices = RangesKt.until(0, trackArray.length());
                ArrayList tracks = new ArrayList<>();
                Iterator trackIterator = trackIndices.iterator();
                while (((IntProgressionIterator) trackIterator).hasNext()) {
                    String trackId = trackArray.getString(((IntProgressionIterator) trackIterator).nextInt());
                    // Track ids that do not parse are dropped. For example, a "tracks" array of
                    // two ids where one fails to parse yields a one-track snapshot.
                    Track track = IdParser.parseTrack(trackId);
                    if (track != null) {
                        tracks.add(track);
                    }
                }
                CacheKey3 key = new CacheKey3(playlist.id);
                // Absent means false.
                boolean keptFrom = jsonObject.optBoolean("keptFrom", false);
                PlaylistSnapshot snapshot = new PlaylistSnapshot(playlist, tracks, keptFrom);
                arrayList.add(new ValuePair(key, snapshot));
            }
            loaded = StateFactory.toMap(arrayList);
        } catch (Throwable th) {
            // The failure marker is turned into an empty map just below, so a first launch with no
            // file starts with no snapshots.
            loaded = ResultKt.createFailure(th);
        }
        Map emptyMapping = MapsKt.emptyMap();
        MutableStateFlow snapshotState = Equality.stateFlowOf((Map) (loaded instanceof Result.Failure ? emptyMapping : loaded));
        result.state = snapshotState;
        // Callers read stateView. Only the store writes through state.
        result.stateView = CollectionUtils.asReadOnly(snapshotState);
        this.playlistSnapshots = result;
        this.fileStore = new FileStore(app);
        YouTubeCookies youTubeCookies2 = new YouTubeCookies(this, (byte) 2);
        this.recents = new LazyValue(youTubeCookies2);
        // Built before ConnectionHolder, which takes it as a constructor argument.
        this.playerController = new PlayerController(app, this.appScope);
        this.stateFlow = Equality.stateFlowOf(StemMode.FULL);
        this.connections = new ConnectionHolder(this.appScope, this.playerController);
        ContainerCoroutine firstHandler = new ContainerCoroutine(this, null, (byte) 0);
        ContainerCoroutine secondHandler = new ContainerCoroutine(this, null, (byte) 1);
        TrackDownloadManager trackDownloadManager = new TrackDownloadManager(app, this.appScope, firstHandler, secondHandler);
        Looper mainLooper = Looper.getMainLooper();
        // Queued on the main looper rather than run inline, so it runs on a later turn of the main
        // thread.
        new Handler(mainLooper).post(new DownloadManagerAction(trackDownloadManager, (byte) 21));
        CollectionUtils.launch(this.appScope, null, new SyncSuspendLambda(trackDownloadManager, null, (byte) 1), 3);
        this.downloadManager = trackDownloadManager;
        ContainerHook lyricsHook = new ContainerHook(this, (byte) 4);
        this.lyrics = new LyricsRepository(app, this.network, this.mediaStore, lyricsHook);
        // Gets the sources, library, download manager and settings. Its four coroutines are
        // launched on appScope right after it is built.
        SyncManager sync = new SyncManager(app, this.appScope, sourceRepository, libraryRepository, this.downloadManager, this.mediaStore);
        CollectionUtils.launch(this.appScope, null, new BackgroundCoroutine(sync, null, (byte) 10), 3);
        CollectionUtils.launch(this.appScope, null, new SyncCoroutine(sync, null, (byte) 0), 3);
        CollectionUtils.launch(this.appScope, null, new SyncStep(sync, null, (byte) 4), 3);
        CollectionUtils.launch(this.appScope, null, new SyncCoroutine(sync, null, (byte) 1), 3);
        this.sync = sync;
        // A separate job on IO, so a failing update check cannot cancel appScope.
        CoroutineScope updateScope = CoroutineScopeKt.CoroutineScope(CoreUtils.combineContexts(JobKt.Job(null), ioDispatcher));
        Context applicationContext = app.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        boolean debugBuild = StringsKt.endsWith(packageName, ".debug", false);
        Object versionName;
        try {
            versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (Throwable th) {
            versionName = ResultKt.createFailure(th);
        }
        // A failed lookup or a null versionName both become "". For example, "1.4.2" gives the
        // user agent prefix, then "1.4.2", then the suffix.
        String string = (String) (versionName instanceof Result.Failure ? null : versionName);
        if (string == null) {
            string = "";
        }
        String userAgent = StringFormat.concat("AETHER/", string, " (Android music player; update check)");
        HttpClient updateClient = new HttpClient(userAgent);
        PrefsHolder connectionState = new PrefsHolder(applicationContext);
        Installer initializer = new Installer(applicationContext);
        Version version = VersionParser.parse(string);
        // An unparseable or empty version falls back to Version([0], "0"), so any published
        // version compares as newer.
        if (version == null) {
            List parts = CollectionUtils.listOfSingle(0);
            version = new Version(parts, "0");
        }
        File cacheDir = applicationContext.getCacheDir();
        File updatesDir = new File(cacheDir, "updates");
        boolean checksEnabled;
        // The APK is downloaded to cache/updates/update.apk. Both trailing flags are !debugBuild.
        this.updateManager = new UpdateManager(updateClient, connectionState, initializer, version, new File(updatesDir, "update.apk"), updateScope,
                checksEnabled = !debugBuild, checksEnabled);
        YouTubeCookies youTubeCookies3 = new YouTubeCookies(this, (byte) 3);
        this.artistArt = new LazyValue(youTubeCookies3);
        AudioRouteDetector audioRouteDetector = AudioRouteDetector.INSTANCE;
        Context context = this.app;
        // The audio route detector is process-wide and set up only once.
        if (AudioRouteDetector.audioManager == null) {
            Context applicationContext2 = context.getApplicationContext();
            AudioManager systemService = applicationContext2.getSystemService(AudioManager.class);
            if (systemService != null) {
                AudioRouteDetector.audioManager = systemService;
                AudioDeviceListener deviceListener = AudioRouteDetector.deviceListener;
                Looper callbackLooper = Looper.getMainLooper();
                // Device add and remove callbacks are delivered on the main thread.
                systemService.registerAudioDeviceCallback(deviceListener, new Handler(callbackLooper));
                BluetoothDeviceTracker bluetoothAudioTracker = new BluetoothDeviceTracker(applicationContext2);
                AppBroadcastReceiver receiver = bluetoothAudioTracker.receiver;
                // The flag is set only after registration succeeds. A failed attempt is logged and
                // left unmarked.
                if (!bluetoothAudioTracker.receiverRegistered) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED");
                    intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                    intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
                    intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                    try {
                        // Android 13 and later take the overload with receiver flags.
                        if (Build.VERSION.SDK_INT >= 33) {
                            applicationContext2.registerReceiver(receiver, intentFilter, 2);
                        } else {
                            applicationContext2.registerReceiver(receiver, intentFilter);
                        }
                        bluetoothAudioTracker.receiverRegistered = true;
                    } catch (Throwable th5) {
                        Log.w("BluetoothAudioTracker", "Failed to register Bluetooth receiver", th5);
                    }
                }
                try {
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (defaultAdapter != null) {
                        // Asks for the A2DP profile proxy, as the log text says. The platform
                        // hands the proxy back later through profileListener, not from this call.
                        defaultAdapter.getProfileProxy(applicationContext2, bluetoothAudioTracker.profileListener, 2);
                    }
                } catch (Throwable th6) {
                    Log.w("BluetoothAudioTracker", "Failed to bind A2DP profile proxy", th6);
                }
                // Refreshes now only if a proxy is already connected. Otherwise the listener
                // supplies it later.
                if (bluetoothAudioTracker.connectedProxy != null) {
                    bluetoothAudioTracker.refresh();
                }
                AudioRouteDetector.sessionConfig = bluetoothAudioTracker;
                CompletableJob trackerJob = JobKt.Job(null);
                // These two tracker coroutines run in their own main-thread scope, so cancelling
                // appScope does not stop them.
                CoroutineScope trackerScope = CoroutineScopeKt.CoroutineScope(CoreUtils.combineContexts(trackerJob, Dispatchers.getMain().getImmediate()));
                CollectionUtils.launch(trackerScope, null, new BluetoothCoroutine(bluetoothAudioTracker, null, (byte) 0), 3);
                CollectionUtils.launch(trackerScope, null, new BluetoothCoroutine(bluetoothAudioTracker, null, (byte) 1), 3);
                // Computes the initial route once everything above is registered.
                AudioRouteDetector.updateRoute();
            }
        }
        this.audioRoute = audioRouteDetector;
        YouTubeCookies youTubeCookies4 = new YouTubeCookies(this, (byte) 4);
        this.updates = new LazyValue(youTubeCookies4);
        this.requestLog = new RequestLog();
        this.eventBus = MutexKt.Mutex(false);
        // Started only here, so it runs once per container.
        createWorkerJob();
        CollectionUtils.launch(this.appScope, null, new ContainerTask(this, null, (byte) 0), 3);
        CollectionUtils.launch(this.appScope, null, new ContainerTask(this, null, (byte) 1), 3);
        // Uses the shared OkHttp client and caches artwork under cache/artist-art.
        ContentFetcher clock2 = new HttpContentFetcher(this.httpClient);
        File cacheDir3 = this.app.getCacheDir();
        File artDir = new File(cacheDir3, "artist-art");
        this.artistArtCache = new ArtworkFetcher(clock2, artDir);
        this.artistArtCacheRef = this.artistArtCache;
        ArtworkFetcher fetcher = this.artistArtCacheRef;
        // Wraps the fetcher's cachedSongFilm(String) as a plain function and findSongFilm(four
        // strings) as a suspend function. ArtworkLookupCache receives both together with a canvas
        // cache built from a ContainerProvider of kind 5.
        ReferenceAdapter cachedLookup = new ReferenceAdapter(1, fetcher, ArtworkFetcher.class, "cachedSongFilm",
                "cachedSongFilm(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 3);
        SuspendFunctionReference remoteLookup = new SuspendFunctionReference(5, fetcher, ArtworkFetcher.class, "findSongFilm",
                "findSongFilm(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
        CanvasCache artworkCanvas = new CanvasCache(new ContainerProvider(this, (byte) 5));
        this.songFilmCache = new ArtworkLookupCache(cachedLookup, remoteLookup, artworkCanvas);
        // One HttpFetcher bound to this container is shared by all seven lyrics providers below.
        HttpFetcher providerContext = new HttpFetcher(this);
        IndexedLyricsProvider indexedProvider = new IndexedLyricsProvider(providerContext);
        this.lyricSources = CollectionUtils.listOf(new LyricsProvider[] {new QueryLyricsProvider(providerContext),
                new LyricsProvider2(providerContext, (byte) 1), new LyricsProvider2(providerContext, (byte) 0),
                new SearchLyricsProvider(providerContext), new LyricsProvider2(providerContext, (byte) 2),
                indexedProvider, new LyricsPlusProvider(providerContext)});
        YouTubeCookies fetcherSource = new YouTubeCookies(this, (byte) 5);
        LyricsFetcher lyricsFetcher = new LyricsFetcher(fetcherSource);
        File filesDir2 = this.app.getFilesDir();
        File lyricsDir = new File(filesDir2, "lyrics");
        FileStore itemBuilder = new FileStore(lyricsDir);
        YouTubeCookies settingsSource = new YouTubeCookies(this, (byte) 6);
        Json lyricsFormat = Json.Default;
        // The store's fields are filled directly. Its lock starts unlocked and its in-memory cache
        // starts empty.
        LyricsStore store = new LyricsStore();
        store.fetcher = lyricsFetcher;
        store.fileStore = itemBuilder;
        store.settingsSource = settingsSource;
        store.format = lyricsFormat;
        store.lock = MutexKt.Mutex(false);
        store.cache = new HashMap<>();
        this.lyricsStore = store;
    }

    /** The library (trackDao) under the name RequestRunner reads it by. */
    public final LibraryRepository getLibraryRepository() {
        return this.trackDao;
    }

    public final AccountPlaylistRepository getRecents() {
        // Throws ClassCastException if the wrapped value is not an AccountPlaylistRepository.
        return (AccountPlaylistRepository) recents.getValue();
    }

    public final PlaylistImporter getArtistArt() {
        return (PlaylistImporter) artistArt.getValue();
    }

    /**
     * Launches a WorkerCoroutine of kind 9 on appScope, overriding the dispatcher with IO. The
     * constructor calls it once, and each further call starts another worker.
     */
    public final void createWorkerJob() {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        WorkerCoroutine worker = new WorkerCoroutine(this, null, (byte) 9);
        CollectionUtils.launch(appScope, ioDispatcher, worker, 2);
    }

    /**
     * Suspends the caller, runs a BackgroundCoroutine of kind 2 for this container on the IO
     * dispatcher, and returns its result, or the coroutine suspension marker while it is still
     * running.
     */
    public final Object runOnIo(Continuation continuation) {
        return CollectionUtils.withContext(Dispatchers.getIO(), new BackgroundCoroutine(this, null, (byte) 2), continuation);
    }
}
