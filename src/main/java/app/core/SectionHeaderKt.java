package app.core;

import java.util.List;

/** A song list's header under the name SongListLambda calls it by: the playlist header card, then its actions (SongListComposables.playlistHeader). */
public final class SectionHeaderKt {
    private SectionHeaderKt() {
    }

    public static void SectionHeader(String title, String subtitle, ArtworkSource artwork, List previews,
            ComposableLambdaImpl actions, Composer composer, int changed) {
        SongListComposables.playlistHeader(title, subtitle, artwork, previews, actions, composer, changed);
    }
}
