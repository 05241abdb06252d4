package app.core;

/** The stored bytes of a snapshot; callers use only the type. */
public interface SnapshotBlob {
}
