package app.core;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

/** Hands out a file to read; takeFile decides whether (and which) file a reader gets. */
public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    /** The file to read now, or null when there is none to read. */
    public abstract File takeFile();

    /** The bytes of the file the source hands out, or null when it hands out none (FileReadContinuation is its frame). */
    public static Object read(FileSource source, Continuation continuation) {
        File taken = source.takeFile();
        return taken == null ? null : FilesKt.readBytes(taken);
    }
}
