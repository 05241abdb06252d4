package app.core;

import java.util.Iterator;

/**
 * The options sheet's Explore card (SectionItems' kind 12, moved here while SectionItems is left out): "Start Radio",
 * "Go To Album" when the song's album is known, and "Go To <artist>" for its first artist with an id.
 */
public final class ExploreCardContent implements Function3 {
    public final ChartController player;
    public final Track track;
    public final ClickAction onDismiss;

    public ExploreCardContent(ChartController player, Track track, ClickAction onDismiss) {
        this.player = player;
        this.track = track;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        Object emptyMarker = ComposerConstants.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        ChartController player = this.player;
        Track track = this.track;
        ClickAction onDismiss = this.onDismiss;
        BoxScope2 boxScope2 = (BoxScope2) p0;
        Composer composer = (Composer) p1;
        int changedInt = (Integer) p2;
        boxScope2.getClass();
        boolean mayChange = (changedInt & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldRun(changedInt & 1, mayChange)) {
            // Start Radio is always shown, and its action is rebuilt when player, track or
            // onDismiss changes.
            boolean changedAny = composerImpl.changed(player) | composerImpl.changedInstance(track) | composerImpl.changed(onDismiss);
            Object slot = composerImpl.nextSlot();
            if (changedAny || slot == emptyMarker) {
                slot = new ActionTask(player, track, onDismiss);
                composerImpl.updateValue(slot);
            }
            ClickAction startRadio = (ClickAction) slot;
            ComposeUtils.actionButton(IconType.Discover, "Start Radio", null, false, startRadio, composerImpl, 54, 12);
            AlbumRef album = track.album;
            String albumName;
            if (album != null) {
                albumName = album.id;
            } else {
                albumName = null;
            }
            // The album button appears only when the track has an album with a non-null
            // name; otherwise an empty group with the neighbouring key is emitted.
            if (albumName == null) {
                composerImpl.startReplaceGroup(-1548544638);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1548544637);
                ComposeUtils.verticalSpace(0, composerImpl);
                boolean changedAlbum = composerImpl.changed(player) | composerImpl.changed(albumName);
                Object albumSlot = composerImpl.nextSlot();
                if (changedAlbum || albumSlot == emptyMarker) {
                    albumSlot = new AlbumActionLambda(player, albumName, (byte) 1);
                    composerImpl.updateValue(albumSlot);
                }
                ClickAction goToAlbum = (ClickAction) albumSlot;
                ComposeUtils.actionButton(IconType.Library, "Go To Album", null, true, goToAlbum, composerImpl, 3126, 4);
                composerImpl.endReplaceGroup(false);
            }
            // first artist that has an id
            Iterator iterator = track.artists.iterator();
            Object candidate;
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = candidate = iterator.next();
            } while (((Artist) candidate).id == null);
            Artist artist = (Artist) found;
            // With no artist that has an id, an empty group is opened and closed before
            // returning, so both branches leave the same group nesting.
            if (artist == null) {
                composerImpl.startReplaceGroup(-1548263871);
                composerImpl.endReplaceGroup(false);
                return unit;
            }
            composerImpl.startReplaceGroup(-1548263870);
            ComposeUtils.verticalSpace(0, composerImpl);
            // Example: an artist named "Nova" gives the label "Go To Nova".
            String label = StringHelper.concat("Go To ", artist.name);
            boolean changedArtist = composerImpl.changed(player) | composerImpl.changedInstance(artist);
            Object artistSlot = composerImpl.nextSlot();
            if (changedArtist || artistSlot == emptyMarker) {
                artistSlot = new DispatchLambda4(player, artist, (byte) 12);
                composerImpl.updateValue(artistSlot);
            }
            ClickAction goToArtist = (ClickAction) artistSlot;
            ComposeUtils.actionButton(IconType.Listen, label, null, true, goToArtist, composerImpl, 3078, 4);
            composerImpl.endReplaceGroup(false);
            return unit;
        }
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
