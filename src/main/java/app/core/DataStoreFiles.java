package app.core;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import android.content.Context;

/**
 * The data-store file helpers SupportActionHandler calls, moved here while the files that hold them stay out of
 * the build: AppUtils2.dataStoreFile (which SupportActionHandler calls datastoreFile) and
 * PreferencesCodec.ensureParentDirectory.
 */
public final class DataStoreFiles {
    private DataStoreFiles() {
    }

    /**
     * Resolves against the application's files directory even when an Activity context is passed,
     * giving filesDir/datastore/fileName. A fileName containing separators reaches into
     * subdirectories.
     */
    public static File datastoreFile(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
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
