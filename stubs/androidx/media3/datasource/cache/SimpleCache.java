// Stand-in for androidx.media3.datasource.cache.SimpleCache (Media3): a cache kept as span files in one
// directory (one sub-directory per key, a properties file for its metadata), one instance per directory.
package androidx.media3.datasource.cache;

import androidx.media3.database.DatabaseProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public final class SimpleCache implements Cache {
    private static final Set<String> lockedDirs = new HashSet<>();
    private static final String META = "meta.properties";
    private static final String SPAN_SUFFIX = ".span";

    private final File dir;
    private final CacheEvictor evictor;
    private final Map<String, TreeSet<CacheSpan>> spans = new HashMap<>();
    private final Map<String, Properties> metadata = new HashMap<>();
    private final Set<String> writing = new HashSet<>();
    private long totalSpace;
    private boolean released;

    /**
     * databaseProvider is ignored here; Media3 keeps its content index and span timestamps in that
     * database.
     */
    public SimpleCache(File cacheDir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        synchronized (lockedDirs) {
            if (!lockedDirs.add(cacheDir.getAbsolutePath())) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
            }
        }
        this.dir = cacheDir;
        this.evictor = evictor;
        // The folder is read on the calling thread here; Media3 scans it on a background thread
        // and holds later cache calls until the scan ends.
        load();
    }

    /**
     * The per-key hex folder with a properties file is this stub's own layout; Media3 names span
     * files by a numeric content id kept in its index, so the two layouts differ on disk.
     */
    private static String dirName(String key) {
        StringBuilder sb = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) sb.append(String.format("%02x", b));
        String hex = sb.toString();
        return hex.length() > 200 ? Integer.toHexString(key.hashCode()) + "_" + hex.substring(0, 180) : hex;
    }

    private void load() {
        dir.mkdirs();
        File[] keyDirs = dir.listFiles();
        if (keyDirs == null) return;
        for (File keyDir : keyDirs) {
            if (!keyDir.isDirectory()) continue;
            Properties props = new Properties();
            File meta = new File(keyDir, META);
            if (!meta.exists()) continue;
            try (InputStream in = new FileInputStream(meta)) {
                props.load(in);
            } catch (IOException e) {
                continue;
            }
            String key = props.getProperty("key");
            if (key == null) continue;
            metadata.put(key, props);
            TreeSet<CacheSpan> set = new TreeSet<>();
            File[] files = keyDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    String name = f.getName();
                    if (!name.endsWith(SPAN_SUFFIX)) continue;
                    try {
                        long position = Long.parseLong(name.substring(0, name.length() - SPAN_SUFFIX.length()));
                        set.add(new CacheSpan(key, position, f.length(), f, f.lastModified()));
                        totalSpace += f.length();
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            spans.put(key, set);
        }
    }

    private File keyDir(String key) {
        return new File(dir, dirName(key));
    }

    private Properties props(String key) throws CacheException {
        Properties p = metadata.get(key);
        if (p == null) {
            p = new Properties();
            p.setProperty("key", key);
            metadata.put(key, p);
            saveProps(key, p);
        }
        return p;
    }

    private void saveProps(String key, Properties p) throws CacheException {
        File keyDir = keyDir(key);
        keyDir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(keyDir, META))) {
            p.store(out, null);
        } catch (IOException e) {
            throw new CacheException(e);
        }
    }

    @Override
    public synchronized NavigableSet<CacheSpan> getCachedSpans(String key) {
        TreeSet<CacheSpan> set = spans.get(key);
        return set == null ? new TreeSet<>() : new TreeSet<>(set);
    }

    @Override
    public synchronized Set<String> getKeys() {
        return new HashSet<>(spans.keySet());
    }

    @Override
    public synchronized long getCacheSpace() {
        return totalSpace;
    }

    @Override
    public synchronized File startFile(String key, long position, long length) throws CacheException {
        if (released) throw new CacheException("released");
        // A second claim on the same key and position returns null here; Media3 instead requires
        // the key to be locked through startReadWrite before startFile.
        if (!writing.add(key + "@" + position)) return null;
        evictor.onStartFile(this, key, position, length);
        props(key);
        File keyDir = keyDir(key);
        keyDir.mkdirs();
        return new File(keyDir, position + "." + System.nanoTime() + ".tmp");
    }

    @Override
    public synchronized void commitFile(File file, long length) throws CacheException {
        String name = file.getName();
        String key = null;
        for (Map.Entry<String, Properties> e : metadata.entrySet()) {
            if (keyDir(e.getKey()).equals(file.getParentFile())) {
                key = e.getKey();
                break;
            }
        }
        long position = Long.parseLong(name.substring(0, name.indexOf('.')));
        writing.remove(key + "@" + position);
        if (key == null || length <= 0) {
            file.delete();
            return;
        }
        File target = new File(file.getParentFile(), position + SPAN_SUFFIX);
        if (target.exists()) {
            totalSpace -= target.length();
            target.delete();
        }
        if (!file.renameTo(target)) throw new CacheException("Could not commit " + file);
        TreeSet<CacheSpan> set = spans.get(key);
        if (set == null) {
            set = new TreeSet<>();
            spans.put(key, set);
        }
        set.removeIf(s -> s.position == position);
        CacheSpan span = new CacheSpan(key, position, target.length(), target, System.currentTimeMillis());
        set.add(span);
        totalSpace += span.length;
        // Reports the new span through onSpanTouched; Media3 calls the evictor's onSpanAdded for a
        // committed span.
        evictor.onSpanTouched(this, span);
    }

    /** Releases a startFile claim that wrote nothing. */
    synchronized void abandonFile(String key, File file) {
        String name = file.getName();
        writing.remove(key + "@" + Long.parseLong(name.substring(0, name.indexOf('.'))));
        file.delete();
    }

    /**
     * The evictor is not told of the dropped spans, unlike Media3, which reports each removal to
     * it through onSpanRemoved.
     */
    @Override
    public synchronized void removeResource(String key) {
        TreeSet<CacheSpan> set = spans.remove(key);
        if (set != null) {
            for (CacheSpan span : set) totalSpace -= span.length;
        }
        metadata.remove(key);
        File keyDir = keyDir(key);
        File[] files = keyDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        keyDir.delete();
    }

    @Override
    public synchronized boolean isCached(String key, long position, long length) {
        return getCachedLength(key, position, length) >= length;
    }

    /** Bytes cached from position on, up to length; a negative value is the length of the hole there. */
    @Override
    public synchronized long getCachedLength(String key, long position, long length) {
        long end = length == -1 ? Long.MAX_VALUE : position + length;
        TreeSet<CacheSpan> set = spans.get(key);
        long covered = position;
        if (set != null) {
            for (CacheSpan span : set) {
                if (span.position > covered) break;
                covered = Math.max(covered, span.position + span.length);
                if (covered >= end) break;
            }
        }
        if (covered > position) return Math.min(covered, end) - position;
        long nextStart = end;
        if (set != null) {
            for (CacheSpan span : set) {
                if (span.position > position) {
                    nextStart = Math.min(nextStart, span.position);
                    break;
                }
            }
        }
        return -(nextStart == Long.MAX_VALUE ? -1 : nextStart - position);
    }

    /** The span holding position, or null when position is not cached. */
    synchronized CacheSpan spanAt(String key, long position) {
        TreeSet<CacheSpan> set = spans.get(key);
        if (set == null) return null;
        for (CacheSpan span : set) {
            if (span.position <= position && position < span.position + span.length) return span;
        }
        return null;
    }

    @Override
    public synchronized void setContentLength(String key, long length) throws CacheException {
        Properties p = props(key);
        p.setProperty(ContentMetadata.KEY_CONTENT_LENGTH, Long.toString(length));
        saveProps(key, p);
    }

    @Override
    public synchronized ContentMetadata getContentMetadata(String key) {
        Properties p = metadata.get(key);
        final Properties copy = p == null ? new Properties() : (Properties) p.clone();
        return new ContentMetadata() {
            @Override
            public long get(String name, long defaultValue) {
                String v = copy.getProperty(name);
                if (v == null) return defaultValue;
                try {
                    return Long.parseLong(v);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }

            @Override
            public String get(String name, String defaultValue) {
                return copy.getProperty(name, defaultValue);
            }
        };
    }

    @Override
    public synchronized void release() {
        if (released) return;
        released = true;
        synchronized (lockedDirs) {
            lockedDirs.remove(dir.getAbsolutePath());
        }
    }

    /** Whether the first length bytes of key are all cached. */
    public synchronized boolean isFullyCached(long length, String key) {
        return isCached(key, 0, length);
    }
}
