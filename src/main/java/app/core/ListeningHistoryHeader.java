package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * The listening history's header (SectionItems' kind 5, moved here while SectionItems is left out): "Listening History",
 * the number of plays, the first song's artwork, up to three song previews and the action row over the songs
 * (HistoryLambda). The library's History mode shows it above the days.
 */
public final class ListeningHistoryHeader implements Function3 {
    public final List plays;
    public final List tracks;
    public final SettableValue state;

    public ListeningHistoryHeader(List plays, List tracks, SettableValue state) {
        this.plays = plays;
        this.tracks = tracks;
        this.state = state;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        List plays = this.plays;
        List tracks = this.tracks;
        SettableValue state = this.state;
        BoxScope boxScope = (BoxScope) p0;
        Composer composer = (Composer) p1;
        int changedInt = (Integer) p2;
        boxScope.getClass();
        boolean mayChange = (changedInt & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
            int size = plays.size();
            // The label depends on size: 0 gives "0 plays", 1 gives "1 play", and any
            // other size is formatted by Floats.format with " plays" appended.
            String playCount = size != 0 ? size != 1 ? Floats.format(plays.size(), " plays") : "1 play" : "0 plays";
            Track firstTrack = (Track) ListUtils.firstOrNull(tracks);
            ArtworkSource artwork;
            // Falls back to ArtworkSource.EMPTY when tracks is empty or the first track
            // has no artwork. Later tracks are not checked.
            if (firstTrack == null || (artwork = firstTrack.artwork) == null) {
                ArtworkSource.Companion.getClass();
                artwork = ArtworkSource.EMPTY;
            }
            // At most the first three tracks become previews. Fewer tracks give fewer
            // previews, and an empty list gives none.
            Iterable iterable = ListUtils.take(tracks, 3);
            // 10 is the capacity used when the size of iterable cannot be read; it only
            // sizes the list.
            int capacity = CollectionUtils.collectionSizeOrDefault(iterable, 10);
            ArrayList previews = new ArrayList<>(capacity);
            for (Track track : (Iterable<Track>) iterable) {
                String trackTitle = track.title;
                ArtworkSource trackArtwork = track.artwork;
                previews.add(new TrackPreview(trackTitle, trackArtwork));
            }
            SongListComposables.playlistHeader("Listening History", playCount, artwork, previews, MathUtils.composableLambda(-147177747, new HistoryLambda(tracks, state, (byte) 0), composerImpl),
                    composerImpl, 24582);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }
}
