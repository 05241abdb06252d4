package app.core;

import java.io.File;

// Stand-in for coil's disk-cache defaults (okio's system file system and temporary directory): the temporary directory as a file store and as a path.
public final class CacheDefaults {
    private static final File TEMPORARY = new File(System.getProperty("java.io.tmpdir"));

    public static final FileStore fileSystem = new FileStore(TEMPORARY);
    public static final CachePath cacheRoot = new CachePath(TEMPORARY);

    private CacheDefaults() {
    }
}
