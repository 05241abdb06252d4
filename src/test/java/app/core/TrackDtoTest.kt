package app.core

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A stored track (TrackDto) as JSON: absent fields take TrackDto's defaults, id and title are required. */
class TrackDtoTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun absentFieldsTakeTheirDefaultsAndTheRequiredOnesMustBeThere() {
        val read = json.decodeFromString(TrackDtoSerializer, """{"id":"sa1","title":"Slow Tide","art":{"images":[{"u":"https://a/1.png","w":60}]}}""") as TrackDto
        assertEquals(listOf(emptyList<Any>(), "SONG", true, false), listOf(read.artists, read.kind, read.available, read.explicit))
        assertEquals(ArtworkSize(3, 60, 0, "https://a/1.png"), read.art.images.single())
        assertEquals(read, json.decodeFromString(TrackDtoSerializer, json.encodeToString(TrackDtoSerializer, read)))
        assertThrows(SerializationException::class.java) { json.decodeFromString(TrackDtoSerializer, """{"id":"sa1"}""") }
    }
}
