package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The phone's own music: the audio rows of the device's media store, as the source "local". Its
 * track ids are "local:<row>" for audio and "local:vid_<row>" for video rows; each plays from its
 * content uri.
 */
public final class LocalMediaSource implements MediaSource, MediaScanHost {
    public final Context context;
    /** The container's hook for this source (UriFilter kind 1); kept as given. */
    public final Function0 uriFilter;
    /** The prefix of this source's track ids. */
    public final String sourceId = "local";
    /** The same prefix, under the name the track menu (TrackMenuContent) reads. */
    public final String idPrefix = sourceId;
    /** The permission that lets the app read the phone's audio. */
    public final String audioPermission = Build.VERSION.SDK_INT >= 33
            ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
    /** The phone's songs and videos, as last read; null until the library is first read. */
    public final MutableStateFlow tracks = StateFlowKt.MutableStateFlow(null);
    /** The phone's music folders (FolderCount: relative path and songs in it), as last read; null until read. */
    public final MutableStateFlow scanFolders = StateFlowKt.MutableStateFlow(null);

    /** Each listed phone song's folder (its relative path, no trailing slash), by track id, as the last reading found it. */
    public final MutableStateFlow trackFolders = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    /** Which folders count (the folder page's choices); all of them at first. */
    public final MutableStateFlow excludedFolders = StateFlowKt.MutableStateFlow(FolderFilter.ALL);

    private ContentObserver observer;

    public LocalMediaSource(Context context, Function0 uriFilter) {
        this.context = context;
        this.uriFilter = uriFilter;
    }

    @Override
    public String getId() {
        return sourceId;
    }

    /** The row's content uri as the stream; an id that names no row fails as not found. */
    @Override
    public Object resolve(String trackId, boolean prefetch, Continuation continuation) {
        Uri uri = contentUri(trackId);
        if (uri == null) {
            return new ErrorOutcome(new NotFoundError("song"));
        }
        return new Success(new StreamInfo(uri.toString(), null, null, null, null, null, null, null, null, trackId,
                null, null, 2 | 4 | 8 | 16 | 32 | 64 | 128 | 256 | 1024));
    }

    /** The content uri of "local:<row>" or "local:vid_<row>"; null for another source's id or a non-numeric row. */
    public Uri contentUri(String trackId) {
        int colon = trackId.indexOf(':');
        if (colon < 0 || !trackId.substring(0, colon).equals(sourceId)) {
            return null;
        }
        String row = trackId.substring(colon + 1);
        boolean video = row.startsWith("vid_");
        long id;
        try {
            id = Long.parseLong(video ? row.substring(4) : row);
        } catch (NumberFormatException e) {
            return null;
        }
        return ContentUris.withAppendedId(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * The file behind "local:<row>" or "local:vid_<row>": its uri, relative path and display name
     * (a missing column reads as ""). Null for another source's id, a row that is gone or a failed
     * query.
     */
    public LocalAudioFile findLocalFile(String trackId) {
        Uri uri = contentUri(trackId);
        if (uri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"relative_path", "_display_name"},
                null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            return new LocalAudioFile(uri, path == null ? "" : path, name == null ? "" : name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Once the audio permission is granted: watches the media store for changes (each change reads
     * the library again) and reads the library now. Without the permission it does nothing.
     */
    public void registerObservers() {
        if (context.checkSelfPermission(audioPermission) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (observer == null) {
            observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    refresh();
                }
            };
            context.getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, observer);
            context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
        }
        refresh();
    }

    /** Reads the library again on a background thread. */
    public void refresh() {
        new Thread(this::reloadLibrary, "local-library").start();
    }

    /**
     * Reads the phone's songs (music rows, by title) in the chosen folders, then its videos, into tracks; every
     * folder's songs are counted in scanFolders. A failed query of the songs (no permission, no media store) keeps
     * what was read before.
     */
    public synchronized void reloadLibrary() {
        List<Track> found = new ArrayList<>();
        java.util.Map<String, Integer> folders = new java.util.TreeMap<>();
        java.util.Map<String, String> folderOf = new java.util.HashMap<>();
        FolderFilter filter = (FolderFilter) excludedFolders.getValue();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.RELATIVE_PATH};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String title = cursor.getString(1);
                String artist = cursor.getString(2);
                String album = cursor.getString(3);
                String folder = cursor.isNull(5) ? "" : cursor.getString(5).replaceAll("/+$", "");
                folders.merge(folder, 1, Integer::sum);
                if (!filter.includes(folder)) {
                    continue;
                }
                List<Artist> artists = artist == null ? Collections.emptyList()
                        : Collections.singletonList(new Artist(artist, null));
                folderOf.put(sourceId + ":" + cursor.getLong(0), folder);
                found.add(new Track(sourceId + ":" + cursor.getLong(0), title == null ? "" : title, artists,
                        album == null ? null : new AlbumRef(album, null), cursor.isNull(4) ? null : cursor.getLong(4),
                        null, null, false, null, null, true, null, null, 32 | 64 | 128 | 256 | 512 | 2048 | 4096 | 8192));
            }
        } catch (RuntimeException e) {
            return;
        }
        // The phone's videos ("local:vid_<row>"), after the songs; a failed query (no video access) leaves them out.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, MediaStore.Video.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                String title = cursor.getString(1);
                String artist = cursor.getString(2);
                List<Artist> artists = artist == null ? Collections.emptyList()
                        : Collections.singletonList(new Artist(artist, null));
                found.add(new Track(sourceId + ":vid_" + cursor.getLong(0), title == null ? "" : title, artists, null,
                        cursor.isNull(4) ? null : cursor.getLong(4), null, MediaKind.VIDEO, false, null, null, true, null,
                        null, 8 | 32 | 128 | 256 | 512 | 2048 | 4096 | 8192));
            }
        } catch (RuntimeException e) {
            // the songs stand alone
        }
        List<FolderCount> counts = new ArrayList<>();
        for (java.util.Map.Entry<String, Integer> entry : folders.entrySet()) {
            counts.add(new FolderCount(entry.getKey(), entry.getValue()));
        }
        trackFolders.setValue(folderOf);
        tracks.setValue(found);
        scanFolders.setValue(counts);
    }

    /** Chooses the folders whose songs count, and reads the library again under the choice. */
    public void setFolderFilter(FolderFilter filter) {
        excludedFolders.setValue(filter);
        if (canScan()) {
            refresh();
        }
    }

    /** Whether the phone's songs may be read: the audio permission is granted. */
    public boolean canScan() {
        return context.checkSelfPermission(audioPermission) == PackageManager.PERMISSION_GRANTED;
    }
}
