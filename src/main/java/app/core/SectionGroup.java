package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The phone's library as the library rows read it (the raw p25): whether the phone's music may be read, the
 * phone's songs as TrackEntry3 entries and the songs kept on this phone. Its songs are the phone's audio and the
 * kept songs, its videos the phone's videos; folder makes a row's tile group (an ActionGroup keyed by its
 * destination). collect (the raw bw0.n0) reads it from the app's phone source and keeper while a screen shows it.
 */
public final class SectionGroup {
    public final boolean granted;
    public final List entries;
    public final List kept;

    public SectionGroup(boolean granted, List entries, List kept) {
        this.granted = granted;
        this.entries = entries;
        this.kept = kept;
    }

    /** The phone's songs (videos left out), then the kept songs the phone's list does not hold. */
    public final List songs() {
        ArrayList songs = new ArrayList();
        HashSet ids = new HashSet();
        for (Object entry : this.entries) {
            Track track = ((TrackEntry3) entry).track;
            if (!TrackMedia.isVideo(track) && ids.add(track.trackId)) {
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
            if (TrackMedia.isVideo(track)) {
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
        boolean granted = container.network.canScan();
        boolean changed = impl.changed(phoneTracks) | impl.changed(downloads) | impl.changed(granted);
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
            remembered = new SectionGroup(granted, entries, kept);
            impl.updateRememberedValue(remembered);
        }
        return (SectionGroup) remembered;
    }
}
