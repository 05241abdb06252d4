package app.core;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;


/**
 * The data-store file helper SupportActionHandler calls, moved here while the file that holds it stays out of
 * the build: PreferencesCodec.ensureParentDirectory.
 */
public final class DataStoreFiles {
    private DataStoreFiles() {
    }

    /**
     * Creates the file's parent directories. A plain file named firebaseSessions where the folder belongs is
     * deleted first; if it can't be, no directory is created.
     */
    public static void ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        if (parent == null) {
            return;
        }
        if (parent.exists() && !parent.isDirectory() && "firebaseSessions".equals(parent.getName()) && !parent.delete()) {
            throw new UncheckedIOException(new IOException("Failed to delete conflicting file: " + parent));
        }
        if (!parent.isDirectory()) {
            try {
                Files.createDirectories(parent.toPath());
            } catch (Exception e) {
                // Any creation failure is rethrown as an IOException that names the path.
                throw new UncheckedIOException(new IOException("Failed to create directory: " + parent, e));
            }
        }
    }
}
