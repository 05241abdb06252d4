/*
 * Captures the thirteen arguments of one PlayerComponents.ArtworkTilt call plus its changed value,
 * so a later invoke can repeat that call unchanged, with only the composer supplied fresh.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.ArtworkTilt: composes it again with the same arguments. */
public final class ArtworkTiltScope implements EffectFunction {
    public final Track track;
    public final boolean active;
    public final Callback onClick;
    public final int index;
    public final PlaybackMode mode;
    public final boolean swipeEnabled;
    /**
     * A raw List, handed on to ArtworkTilt without any element check.
     */
    public final java.util.List suggestions;
    public final Function1 onSwipe;
    public final Function1 onSwipeEnd;
    public final Modifier2 modifier;
    public final boolean tiltEnabled;
    public final Callback onLongPress;
    public final Callback onArtworkChanged;
    public final int changed;

    /**
     * Parameters follow ArtworkTilt's own order, which invoke repeats; a new ArtworkTilt argument
     * needs a field here and a matching slot in both this constructor and invoke.
     */
    public ArtworkTiltScope(Track track, boolean active, Callback onClick, int index, PlaybackMode mode, boolean swipeEnabled, java.util.List suggestions, Function1 onSwipe, Function1 onSwipeEnd, Modifier2 modifier, boolean tiltEnabled, Callback onLongPress, Callback onArtworkChanged, int changed) {
        this.track = track;
        this.active = active;
        this.onClick = onClick;
        this.index = index;
        this.mode = mode;
        this.swipeEnabled = swipeEnabled;
        this.suggestions = suggestions;
        this.onSwipe = onSwipe;
        this.onSwipeEnd = onSwipeEnd;
        this.modifier = modifier;
        this.tiltEnabled = tiltEnabled;
        this.onLongPress = onLongPress;
        this.onArtworkChanged = onArtworkChanged;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument is unused; changed has its lowest bit set and goes through
        // VoiceFilter.updateChangedFlags before the call, the same way ArtworkLayerScope does it.
        PlayerComponents.ArtworkTilt(track, active, onClick, index, mode, swipeEnabled, suggestions, onSwipe, onSwipeEnd, modifier, tiltEnabled, onLongPress, onArtworkChanged, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
