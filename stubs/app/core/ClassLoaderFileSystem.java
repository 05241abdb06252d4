package app.core;

import okio.FileSystem;
import okio.Path;

// Stand-in for okio's resource file system as ComputeTask kind 26 reads it: the class loader whose class-path
// roots it lists, the system file system the directory roots are read through, and the root path of each archive.
public final class ClassLoaderFileSystem {
    public static final Path fallbackName = Path.get("/");
    public final ClassLoader loader;
    public final FileSystem mapper;

    public ClassLoaderFileSystem(ClassLoader loader, FileSystem mapper) {
        this.loader = loader;
        this.mapper = mapper;
    }
}
