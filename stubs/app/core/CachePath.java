package app.core;

import java.io.File;

// Stand-in for okio's Path as coil's default disk cache names its directory: a file path and its children.
public final class CachePath implements PathRef {
    private final File file;

    public CachePath(File file) {
        this.file = file;
    }

    public CachePath resolve(String child) {
        return new CachePath(new File(this.file, child));
    }

    @Override
    public File toFile() {
        return this.file;
    }

    @Override
    public String toString() {
        return this.file.getPath();
    }
}
