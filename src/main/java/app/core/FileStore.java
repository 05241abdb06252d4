package app.core;

import android.content.Context;

import java.io.File;

/** A directory the app keeps files in: the app's files directory, or one given directory (the lyrics). */
public final class FileStore {
    public final File dir;

    public FileStore(Context context) {
        this(context.getFilesDir());
    }

    public FileStore(File dir) {
        this.dir = dir;
    }
}
