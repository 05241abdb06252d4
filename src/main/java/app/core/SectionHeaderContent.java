package app.core;

import kotlin.Unit;

/** A song section's header item (SongListComposables.addSongSection): the gap above the section's rows. */
public final class SectionHeaderContent implements ComposeFunction<Object, Object> {
    public final boolean hasDurations;

    public SectionHeaderContent(boolean hasDurations) {
        this.hasDurations = hasDurations;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        SongListComposables.divider(this.hasDurations, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
