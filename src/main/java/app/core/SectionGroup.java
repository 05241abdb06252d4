package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The phone's library as the library rows read it (the raw p25): whether the phone's music may be read, the
 * phone's songs as TrackEntry3 entries and the songs kept on this phone. Its songs are the phone's audio and the
 * kept songs, its videos the phone's videos; folder makes a row's tile group (an ActionGroup keyed by its
 * destination). It also tells whether the phone's songs have been read (ready) and the folders holding them (each
 * song's folder as the phone source read it), whose tiles folderItem makes. collect (the raw bw0.n0) reads it from the app's phone source and keeper while a screen shows it.
 */
public final class SectionGroup {
    public final boolean granted;
    public final List entries;
    public final List kept;
    /** Whether the phone's songs have been read at least once. */
    public final boolean ready;
    /** ready under the name DispatchLambda2 kind 14 reads: the phone's songs are read (else its page shows loading). */
    public final boolean isOnline;
    /** The folders that hold the phone's songs (relative paths, no trailing slash), each once, in order. */
    public final List folders;
    /** Each phone song's folder by track id. */
    public final Map trackFolders;
    /** granted and entries under the names OfflineAlbumsContent reads (its prompt folds away once the music may be read), and granted as FeedRenderLambda reads it. */
    public final boolean collapsed;
    public final boolean expanded;
    public final List sections;

    public SectionGroup(boolean granted, List entries, List kept, boolean ready, Map trackFolders) {
        this.granted = granted;
        this.entries = entries;
        this.kept = kept;
        this.ready = ready;
        this.isOnline = ready;
        this.collapsed = granted;
        this.expanded = granted;
        this.sections = entries;
        this.trackFolders = trackFolders;
        this.folders = new ArrayList(new java.util.TreeSet(trackFolders.values()));
    }

    /** The phone's songs in folder path and the folders under it. */
    public final List tracksIn(String path) {
        ArrayList tracks = new ArrayList();
        for (Object entry : this.entries) {
            Track track = ((TrackEntry3) entry).track;
            String folder = (String) trackFolders.get(track.trackId);
            if (folder != null && (folder.equals(path) || folder.startsWith(path + "/"))) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    /** A folder's tile: its page ("phone:dir/" and its path), its name and its song count. */
    public final LibraryTile folderItem(Folder folder) {
        List tracks = tracksIn(folder.path);
        return new LibraryTile(folder("folder:phone:dir/" + folder.path, folder.name, ComposeHelpers.pluralize(tracks.size(), "song"), tracks), null);
    }

    /** The phone's songs (videos left out), then the kept songs the phone's list does not hold. */
    public final List songs() {
        ArrayList songs = new ArrayList();
        HashSet ids = new HashSet();
        for (Object entry : this.entries) {
            Track track = ((TrackEntry3) entry).track;
            if (!PlayerScreenKt.isVideoMedia(track) && ids.add(track.trackId)) {
                songs.add(track);
            }
        }
        for (Object value : this.kept) {
            Track track = (Track) value;
            if (ids.add(track.trackId)) {
                songs.add(track);
            }
        }
        return songs;
    }

    /** The phone's videos. */
    public final List videos() {
        ArrayList videos = new ArrayList();
        for (Object entry : this.entries) {
            Track track = ((TrackEntry3) entry).track;
            if (PlayerScreenKt.isVideoMedia(track)) {
                videos.add(track);
            }
        }
        return videos;
    }

    /** A tile's group: its key (the page it opens), title, subtitle and songs. */
    public static final ActionGroup folder(String key, String title, String subtitle, List tracks) {
        return new ActionGroup(key, title, subtitle, tracks, 0L);
    }

    /** The phone's library now: the phone source's songs (in their reading order) and the kept songs. */
    public static final SectionGroup collect(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        AppContainer container = chart.getContext();
        List phoneTracks = (List) BaseState.collectAsState(container.network.tracks, impl).getValue();
        Map downloads = (Map) BaseState.collectAsState(container.downloadManager.downloadState, impl).getValue();
        Map folders = (Map) BaseState.collectAsState(container.network.trackFolders, impl).getValue();
        boolean granted = container.network.canScan();
        boolean changed = impl.changed(phoneTracks) | impl.changed(downloads) | impl.changed(granted) | impl.changed(folders);
        Object remembered = impl.rememberedValue();
        if (changed || remembered == EmptyValues.a) {
            ArrayList entries = new ArrayList();
            if (phoneTracks != null) {
                for (Object track : phoneTracks) {
                    entries.add(new TrackEntry3((Track) track, 0, null, null, 0L));
                }
            }
            ArrayList kept = new ArrayList();
            for (Object value : downloads.values()) {
                DownloadInfo info = (DownloadInfo) value;
                if (info.status == DownloadState.Kept) {
                    kept.add(info.track);
                }
            }
            remembered = new SectionGroup(granted, entries, kept, phoneTracks != null, folders);
            impl.updateRememberedValue(remembered);
        }
        return (SectionGroup) remembered;
    }
}
