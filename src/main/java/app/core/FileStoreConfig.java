package app.core;

/** What a FileStoreBase is built from; callers use only the type. */
public interface FileStoreConfig {
}
