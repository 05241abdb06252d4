package app.core;

import android.net.Uri;

/** A song file on the phone: its content uri, its folder (relative path) and its file name. */
public final class LocalAudioFile {
    public final Uri uri;
    public final String path;
    public final String name;

    public LocalAudioFile(Uri uri, String path, String name) {
        this.uri = uri;
        this.path = path;
        this.name = name;
    }
}
