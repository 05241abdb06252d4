package app.core;

/**
 * Base of the file-backed stores built from one config, fixed at construction.
 */
public abstract class FileStoreBase {
    public final FileStoreConfig config;

    protected FileStoreBase(FileStoreConfig config) {
        this.config = config;
    }
}
