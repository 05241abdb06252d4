package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The playlist files an import reads: M3U, CSV (the app's own and Exportify's) and song lists. */
class FileImportsTest {
    private fun items(result: ImportParseResult): List<ImportItem> = (result as ParseSuccess).library.playlists.single().tracks

    @Test
    fun anM3uGivesNamesLengthsAndMusicIds() {
        val result = FileImports.m3u(
            "#EXTM3U\n#PLAYLIST:Night\n#EXTINF:215,The Lanterns - Harbour Lights\n#EXTALB:Night Ferry\n" +
                "https://music.youtube.com/watch?v=sa000000001\n#EXTINF:-1,Slow Tide\nhttps://music.youtube.com/search?q=Slow+Tide\n",
            "file",
        )
        assertEquals("Night", (result as ParseSuccess).library.playlists.single().name)
        val (first, second) = items(result)
        assertEquals(listOf("Harbour Lights", "The Lanterns", "Night Ferry", "215000", "sa000000001"),
            listOf(first.title, first.artists.single(), first.album, first.durationMs.toString(), first.youtubeId))
        // An unknown length (-1) and a search link give neither a length nor an id.
        assertEquals(listOf("Slow Tide", null, null), listOf(second.title, second.durationMs, second.youtubeId))
        assertTrue(second.artists.isEmpty())
    }

    @Test
    fun aCsvIsReadByItsHeadersWithQuotedFields() {
        val own = FileImports.csv(
            "\"Title\",\"Artists\",\"Album\",\"Duration\",\"YouTube Music\"\r\n" +
                "\"Say \"\"Hi\"\", Again\",\"Mira Vale\",\"Afterglow\",\"1:02:05\",\"https://music.youtube.com/watch?v=sa000000004\"\r\n",
            "Mine",
        )
        val song = items(own).single()
        assertEquals(listOf("Say \"Hi\", Again", "Mira Vale", "3725000", "sa000000004"),
            listOf(song.title, song.artists.single(), song.durationMs.toString(), song.youtubeId))

        val exportify = FileImports.csv("Track Name,Artist Name(s),Album Name,Duration (ms)\nCopper Sky,Mira Vale,Afterglow,11000\n", "Liked")
        assertEquals(11_000L, items(exportify).single().durationMs)
        assertTrue(FileImports.csv("Artist,Album\nx,y\n", "None") is ParseFailure2)
    }

    @Test
    fun aSongListTakesArtistDashTitleLines() {
        val list = items(FileImports.songList("Otto Brask - Long Way Round\n\nWinter Orchard\n", "List"))
        assertEquals(listOf("Long Way Round", "Winter Orchard"), list.map { it.title })
        assertEquals(listOf("Otto Brask"), list[0].artists)
        assertTrue(FileImports.songList("\n \n", "Empty") is ParseFailure2)
    }
}
