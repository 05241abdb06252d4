/*
 * Item body for a lazy list of tracks. invoke receives the item scope, the index, the composer and
 * change flags, and records which of the first two changed. It then either skips, or renders the
 * track at that index with songRow and a click handler. The handler is an IndexedClick of onPlay
 * and the index, kept in the composer's remembered slot across recompositions.
 */
package app.core;

import java.util.List;

public final class TrackRow implements ComposeFunction {
    public final List tracks;
    public final String query;
    public final boolean filterEnabled;
    public final boolean isCurrent;
    public final ValueCallback onPlay;

    public TrackRow(List tracks, String query, boolean filterEnabled, boolean isCurrent, ValueCallback onPlay) {
        this.tracks = tracks;
        this.query = query;
        this.filterEnabled = filterEnabled;
        this.isCurrent = isCurrent;
        this.onPlay = onPlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If the caller left the item-scope bits (mask 6) empty, they are set to 4 when it changed
        // and 2 when not; the index bits (mask 48) take 32 or 16 the same way.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((UiComposerImpl) composer).changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((UiComposerImpl) composer).changedInt(intValue) ? 32 : 16;
        }
        boolean z = true;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // When the flags show no change, skipToGroupEnd keeps the previous output instead of
        // rebuilding the row.
        if (composerImpl.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            Track track = (Track) this.tracks.get(intValue);
            composerImpl.startReplaceGroup(-1651758503);
            String str = track.trackId;
            String str2 = this.query;
            // isMatch needs a non-null query equal to the track id; z2 also needs filterEnabled,
            // and z3 marks index 0. E.g. query t1 with filter off at index 0 gives true, false,
            // true.
            boolean isMatch = str2 == null ? false : LayoutHelper.equalsNullSafe(str, str2);
            boolean z2 = isMatch && this.filterEnabled;
            boolean z3 = intValue == 0;
            boolean z4 = this.isCurrent;
            boolean changed = composerImpl.changed(this.onPlay) | ((((intValue2 & 112) ^ 48) <= 32 || !composerImpl.changedInt(intValue)) && (intValue2 & 48) != 32 ? false : z);
            Object remembered = composerImpl.rememberedValue();
            // A new IndexedClick is remembered on first composition or when onPlay or the index
            // changed; otherwise the earlier one is reused.
            if (changed || remembered == EmptyValues.EMPTY) {
                remembered = new IndexedClick(this.onPlay, intValue);
                composerImpl.updateRememberedValue(remembered);
            }
            ClickAction clickAction = (ClickAction) remembered;
            SongListComposables.songRow(track, isMatch, z2, z3, z4, false, false, false, null, null, clickAction, composerImpl, 0, 992);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
