/*
 * Keeps the arguments of one PlayerComponents.TrackDetails call in final fields, so that invoke
 * can repeat that call with whatever composer it is handed. The flags argument is never read; the
 * stored changed value is used in its place.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.TrackDetails: composes it again with the same arguments. */
public final class TrackDetailsScope implements EffectFunction {
    public final Track track;
    public final CurrentTrackHolder state;
    public final boolean marquee;
    public final Callback onTitleClick;
    public final Callback onAlbumClick;
    public final Callback onArtistClick;
    public final Modifier2 modifier;
    public final int changed;

    public TrackDetailsScope(Track track, CurrentTrackHolder state, boolean marquee, Callback onTitleClick, Callback onAlbumClick, Callback onArtistClick, Modifier2 modifier, int changed) {
        this.track = track;
        this.state = state;
        this.marquee = marquee;
        this.onTitleClick = onTitleClick;
        this.onAlbumClick = onAlbumClick;
        this.onArtistClick = onArtistClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // changed | 1 sets the lowest bit before VoiceFilter.updateChangedFlags derives the last
        // argument; invoke always returns UnitValue.INSTANCE.
        PlayerComponents.TrackDetails(track, state, marquee, onTitleClick, onAlbumClick, onArtistClick, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
