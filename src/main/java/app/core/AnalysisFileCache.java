/*
 * Persists track analyses as JSON files, one per string key, in a lazily resolved directory, and
 * reads them back. store writes a temporary file, moves it over the target, then trims the
 * directory to 2000 files; load decodes a file back into a TrackAnalysis. Both record successful
 * keys in storedKeys, which close clears. Both pass write or read failures to the AutomixLog sink
 * when one is set, instead of propagating them.
 */
package app.core;

import android.content.Context;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.SerializationStrategy;

import java.io.File;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalysisFileCache {
    private static final CacheCompanion Companion = new CacheCompanion();

    public final Context appContext;
    /**
     * Resolved through AnalysisDirProvider on the first getValue call; store creates the
     * directory, but load does not.
     */
    public final LazyValue cacheDir;
    public final JsonCodec json;
    /**
     * Holds the keys written or read successfully in this session, each mapped to TRUE; close
     * empties it.
     */
    public final ConcurrentHashMap storedKeys;

    public AnalysisFileCache(Context appContext) {
        this.appContext = appContext;
        AnalysisDirProvider cacheDirLambda = new AnalysisDirProvider(this);
        this.cacheDir = new LazyValue(cacheDirLambda);
        this.storedKeys = new ConcurrentHashMap();
        this.json = VoiceFilter.create(new MultiParser((byte) 10));
    }

    public static final CacheCompanion getCompanion() {
        return Companion;
    }

    /**
     * Masks the hash to its unsigned 32-bit value and appends the length, so "a" (hash 97, length
     * 1) gives 97_1.json, and keys with equal hash and length share a file.
     */
    public static String fileNameFor(String str) {
        return String.valueOf(((long) str.hashCode()) & 4294967295L) + "_" + str.length() + ".json";
    }

    public final void store(String str, TrackAnalysis trackAnalysis) {
        Object outcome;
        LazyValue lazy = this.cacheDir;
        str.getClass();
        trackAnalysis.getClass();
        // A blank key or an analysis that is not ready returns here, so nothing is written or
        // pruned; null arguments have already thrown at the getClass calls above.
        if (StringOpsKt.isBlank(str) || !trackAnalysis.isReady()) {
            return;
        }
        try {
            ((File) lazy.getValue()).mkdirs();
            File file = new File((File) lazy.getValue(), fileNameFor(str));
            // The JSON is written to this sibling first and reaches the final name only after the
            // write has completed.
            File file2 = new File((File) lazy.getValue(), file.getName() + ".tmp");
            try {
                JsonCodec jsonCodec = this.json;
                FileIo.writeText(file2, jsonCodec.encodeToString((SerializationStrategy) StoredAnalysis.Companion.serializer(), StoredAnalysis.Companion.from(trackAnalysis)));
                try {
                    // An atomic replacing move is tried first; file systems that reject it get a
                    // plain replacing move.
                    Files.move(file2.toPath(), file.toPath(), new StandardCopyOption[]{StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING});
                } catch (AtomicMoveNotSupportedException e) {
                    Files.move(file2.toPath(), file.toPath(), new StandardCopyOption[]{StandardCopyOption.REPLACE_EXISTING});
                }
            } finally {
                // After a successful move the temporary file is already gone; after a failure this
                // removes what is left of it.
                file2.delete();
            }
            this.storedKeys.put(str, Boolean.TRUE);
            outcome = UnitValue.INSTANCE;
        } catch (Throwable th) {
            outcome = new FailureResult(th);
        }
        Throwable error = Outcome2.exceptionOrNull(outcome);
        if (error != null) {
            String message = "Could not store analysis for ".concat(str);
            kotlin.jvm.functions.Function2 logger = AutomixLog.getSink();
            if (logger != null) {
                logger.invoke(message, error);
            }
        }
        // keep at most 2000 files, deleting the surplus from the start of the sorted listing
        File[] files = ((File) lazy.getValue()).listFiles();
        // A failed write still reaches this pruning step; a null listing skips it.
        if (files != null && files.length > 2000) {
            MultiKeyComparator comparator = new MultiKeyComparator((byte) 5);
            int length = files.length;
            Object[] sorted = files;
            if (length != 0) {
                sorted = Arrays.copyOf(files, length);
                if (sorted.length > 1) {
                    Arrays.sort(sorted, comparator);
                }
            }
            List list = Arrays.asList(sorted);
            list.getClass();
            // With 2003 files, the first 3 in sorted order are deleted.
            Iterator iterator = CollectionsKt.take(list, files.length - 2000).iterator();
            while (iterator.hasNext()) {
                ((File) iterator.next()).delete();
            }
        }
    }

    /** The analysis stored under fileNameFor(id), or null when there is none or it can't be read. */
    public final TrackAnalysis load(String id) {
        // Unlike store, this creates no directory and accepts blank ids.
        File file = new File((File) this.cacheDir.getValue(), fileNameFor(id));
        if (!file.isFile()) {
            return null;
        }
        try {
            String text = new String(FileIo.readAll(file), java.nio.charset.StandardCharsets.UTF_8);
            StoredAnalysis stored = (StoredAnalysis) this.json.decodeFromString(StoredAnalysis.Companion.serializer(), text);
            // The id is recorded only after decoding succeeds, and toSnapshot receives the id for
            // the result.
            this.storedKeys.put(id, Boolean.TRUE);
            return stored.toSnapshot(id);
        } catch (Throwable th) {
            kotlin.jvm.functions.Function2 logger = AutomixLog.getSink();
            if (logger != null) {
                logger.invoke("Could not load analysis for ".concat(id), th);
            }
            return null;
        }
    }

    /** Forgets the keys recorded this session; the files stay. */
    public final void close() {
        this.storedKeys.clear();
    }
}
