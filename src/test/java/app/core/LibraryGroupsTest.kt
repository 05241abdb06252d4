/*
 * Builds tracks through one helper and feeds them to the phone and kept album-grouping functions,
 * checking group keys, member order and timestamps.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Test

/** The library rows' album groups (ComposeHelpers.groupPhoneAlbums / groupKeptAlbums): keys, members, order. */
class LibraryGroupsTest {
    /**
     * Only id, album, track number, artist name and kind vary, and the id doubles as the title.
     */
    private fun song(id: String, album: AlbumRef?, number: Int? = null, artist: String = "June Avenue", kind: MediaKind = MediaKind.SONG) =
        Track(id, id, listOf(Artist(artist, null)), album, null, ArtworkSource.DEFAULT, kind, false, number)

    @Test
    fun phoneSongsGroupByAlbumAndArtistWithoutVideosInTrackOrder() {
        val entries = listOf(
            TrackEntry3(song("b", AlbumRef("Small Hours", null), 2), 0, null, null, 5L),
            TrackEntry3(song("c", AlbumRef("small hours", null), null, "JUNE AVENUE"), 0, null, null, 9L),
            TrackEntry3(song("a", AlbumRef("Small Hours", null), 1), 0, null, null, 7L),
            TrackEntry3(song("v", AlbumRef("Small Hours", null), kind = MediaKind.VIDEO), 0, null, null, 1L),
            TrackEntry3(song("x", null), 0, null, null, 1L),
        )
        // The two spellings of album and artist merge case-insensitively under a lowercased key.
        // The video and the album-less song are left out. Numbered tracks come first, and the
        // unnumbered c comes last.
        val groups = ComposeHelpers.groupPhoneAlbums(entries)
        assertEquals(1, groups.size)
        val group = groups[0] as ActionGroup
        assertEquals("phone:small hours|june avenue", group.key)
        assertEquals(listOf("a", "b", "c"), group.items.map { (it as Track).trackId })
        // 9 is the largest timestamp among a, b and c.
        assertEquals(9L, group.timestamp)
    }

    @Test
    fun keptSongsGroupByAlbumIdElseTitleElseAloneNewestFirst() {
        val kept = listOf(
            song("s1", AlbumRef("Sea Songs", "alb1")),
            song("s2", null),
            song("s3", AlbumRef("Other", "alb1")),
            song("s4", AlbumRef("Night", null)),
        )
        // s1 and s3 share album id alb1 despite different titles. s4 has no id, so its title and
        // artist key it. s2 stands alone. Ranked newest first by latest member: s4, then alb1
        // through s3, then s2.
        val keys = ComposeHelpers.groupKeptAlbums(kept).map { (it as ActionGroup).key }
        assertEquals(listOf("kept:night|june avenue", "kept:alb1", "kept:song:s2"), keys)
    }
}
