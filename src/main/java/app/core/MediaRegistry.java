/*
 * Creates on first request, and then reuses, one database provider, two disk caches and a download
 * manager for the whole process. Each getter uses double-checked locking on the singleton. The
 * caches and the download manager get the database through getDatabase, so they all share one
 * provider. The download manager reads and writes the kept cache through a caching source, and
 * that source's upstream resolves track streams over the application's HTTP client. trackKey and
 * isCached use the same track:<id> key form.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import app.aether.player.PlaybackService;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Lazily created process-wide service singletons; fields are volatile and creation is synchronized on this. */
public final class MediaRegistry {
    public static final MediaRegistry INSTANCE = new MediaRegistry();
    public static volatile StandaloneDatabaseProvider database;
    public static volatile SimpleCache cache;
    public static volatile SimpleCache keptCache;
    public static volatile SimpleCache automixCache;
    public static volatile DownloadManager downloadManager;

    /** Lazily-created keyed-media cache database. */
    public final StandaloneDatabaseProvider getDatabase(Context context) {
        // Double-checked locking: read the volatile field once, then re-check under the lock so
        // only one StandaloneDatabaseProvider is ever built. The application context keeps the singleton from
        // holding a short-lived context.
        StandaloneDatabaseProvider db = database;
        if (db == null) {
            synchronized (this) {
                db = database;
                if (db == null) {
                    db = new StandaloneDatabaseProvider(context.getApplicationContext());
                    database = db;
                }
            }
        }
        return db;
    }

    /** Lazily-created disk-backed cache for keyed media, stored under the app's files directory. */
    public final SimpleCache getKeptCache(Context context) {
        // Uses the same double-checked pattern as getDatabase: an unlocked volatile read, then a
        // re-check under the lock.
        SimpleCache c = keptCache;
        if (c == null) {
            synchronized (this) {
                c = keptCache;
                if (c == null) {
                    // NoOpCacheEvictor never evicts for size, so kept content stays until it is
                    // removed. The folder differs from the automix cache because each SimpleCache
                    // needs a folder of its own.
                    c = new SimpleCache(new File(context.getApplicationContext().getFilesDir(), "kept"), new NoOpCacheEvictor(), INSTANCE.getDatabase(context));
                    keptCache = c;
                }
            }
        }
        return c;
    }

    /**
     * Whether the track's content is fully held in the kept cache under the {@code track:<id>} key.
     *
     * Any failure yields false.
     */
    public final boolean isCached(Context context, String trackId) {
        // result holds either a Boolean or a Failure that wraps any Throwable, including one
        // raised while creating the cache. The return line maps Failure to false.
        Object result;
        try {
            String key = "track:" + trackId;
            SimpleCache cache = this.getKeptCache(context);
            // When the cached spans give a length that is not positive, the check stops with false
            // and isFullyCached is not called.
            long len = ContentLengths.totalLength(cache.getCachedSpans(key));
            result = len > 0L && cache.isFullyCached(len, key);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return result instanceof Failure ? false : (Boolean) result;
    }

    /** Lazily-created disk-backed cache for automix audio, capped at 256 MiB. */
    public final SimpleCache getAutomixCache(PlaybackService service) {
        SimpleCache c = automixCache;
        if (c == null) {
            synchronized (this) {
                c = automixCache;
                if (c == null) {
                    // This cache lives under the cache directory rather than the files directory.
                    // It evicts least-recently-used content once it passes 268435456 bytes, which
                    // is 256 × 1024 × 1024.
                    c = new SimpleCache(new File(service.getApplicationContext().getCacheDir(), "automix-audio"), new LeastRecentlyUsedCacheEvictor(268435456L), INSTANCE.getDatabase(service));
                    automixCache = c;
                }
            }
        }
        return c;
    }

    /** Lazily-created {@link DownloadManager} with up to 6 parallel downloads. */
    public final DownloadManager getDownloadManager(ContextWrapper wrapper) {
        DownloadManager dm = downloadManager;
        if (dm == null) {
            synchronized (this) {
                dm = downloadManager;
                if (dm == null) {
                    Context applicationContext = wrapper.getApplicationContext();
                    // The database and kept cache come from the getters above. Java monitors are
                    // reentrant, so their nested synchronized blocks on the same object do not
                    // deadlock here.
                    StandaloneDatabaseProvider db = INSTANCE.getDatabase(wrapper);
                    SimpleCache kept = INSTANCE.getKeptCache(wrapper);
                    CachingSourceFactory factory = new CachingSourceFactory();
                    // The factory gets the same kept-cache instance the manager is given, so
                    // cached reads and downloads go through one cache.
                    factory.cache = INSTANCE.getKeptCache(wrapper);
                    factory.keyStrategy = new CacheKeyStrategy((byte) 9);
                    factory.upstreamFactory = createSyncHelper(wrapper);
                    // The pool has six fixed threads, matching the parallel limit set below.
                    ExecutorService executor = Executors.newFixedThreadPool(6);
                    dm = new DownloadManager(applicationContext, db, kept, factory, executor);
                    // Raise the parallel download limit to 6 and tell the internal handler.
                    if (dm.parallelism != 6) {
                        dm.parallelism = 6;
                        dm.changeCount++;
                        dm.messenger.obtainMessage(5, 6, 0).sendToTarget();
                    }
                    // The manager is published to the volatile field only after its limit is set,
                    // so threads that skip the lock never see it half configured.
                    downloadManager = dm;
                }
            }
        }

        return dm;
    }

    /**
     * Picks the cache key for a data spec. It uses track:<id> when the URI yields a track id,
     * otherwise the spec's own key, otherwise the full URI string. The track: prefix matches the
     * key that isCached looks up.
     */
    public static String trackKey(DataSpec item) {
        Uri uri = item.uri;
        String trackId = TrackSerializer.trackIdFromUri(uri);
        if (trackId != null) {
            return "track:" + trackId;
        }

        String key = item.key;
        if (key == null) {
            key = uri.toString();
        }

        return key;
    }

    /**
     * The application context must be an AetherEnv, or the cast throws ClassCastException. getHttp
     * is called inside the lambda, so each request asks the environment for its client at call
     * time. Each request is first resolved by TrackStreamResolver in KEEP mode.
     */
    public static ResolvingDataSource.Factory createSyncHelper(ContextWrapper wrapper) {
        AetherEnv environment = (AetherEnv) wrapper.getApplicationContext();
        StreamDataSourceFactory source = new StreamDataSourceFactory(new DefaultDataSource.Factory(wrapper.getApplicationContext(), new OkHttpDataSource.Factory(request -> environment.getHttp().newCall(request))));
        return new ResolvingDataSource.Factory(source, new TrackStreamResolver(environment, FetchMode.KEEP));
    }
}
