package app.core

import app.aether.start.StartSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A playlist page's video entry is matched to its song (TrackMatcher2.mergeResults through LookupLambda, which runs
 * ArtworkCoroutine kind 2) against the content server's search.
 */
class PlaylistVideoMatchTest {
    @Test
    fun aVideoEntryBecomesItsSong() = runBlocking {
        StartSession.startContentServer()
        val video = CacheKey2("vid1", "Harbour Lights (Official Video)", listOf(ArtistRef("The Lanterns", null)), null,
            12_000L, emptyList(), MediaKind.VIDEO, false, 1, null, null, true, null, null, null, null)
        val page = LoadParams("Night Ferry", listOf(ArtistRef("The Lanterns", null)), null, 1, emptyList(), null,
            listOf(video), "PLstandin", null, null, null)

        val song = TrackMatcher2(MusicRepository({ "en" }, { "US" }, { null })).mergeResults(page).items.single()
        assertEquals(listOf("sa000000001", MediaKind.SONG), listOf(song.key, song.kind))
    }
}
