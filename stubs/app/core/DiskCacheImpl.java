package app.core;

import coil3.disk.DiskCache;

import okio.Path;

// Stand-in for coil's RealDiskCache as its singleton default is built: the coil3 DiskCache stand-in over the given directory and size limit.
public final class DiskCacheImpl {
    public final long maxSize;
    public final FileStore fileSystem;
    public final CachePath directory;
    public final DiskCache cache;

    public DiskCacheImpl(long maxSize, FileStore fileSystem, CachePath directory) {
        this.maxSize = maxSize;
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.cache = new DiskCache.Builder().directory(Path.get(directory.toFile())).maxSizeBytes(maxSize).build();
    }
}
