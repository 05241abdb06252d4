package app.aether.start

import app.aether.AetherApp
import app.core.AddonManifestLoader
import app.core.AppContainer
import app.core.ErrorResult
import app.core.FetchMode
import app.core.FoundStream
import app.core.Rejected
import app.core.SearchPage
import app.core.StreamSource
import app.core.Success
import app.core.Track
import app.core.TrackId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Add-on sources: a source server's address (the content server's /addon) is loaded from its manifest.json and
 * becomes a live source whose search finds the catalogue's songs and whose stream plays; a plain-http address
 * that isn't this machine is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AddonSourceStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartSession.startContentServer()
    }

    @Test
    fun anAddedSourceSearchesAndStreams() = runBlocking {
        val session = StartSession.startedBehindShield()
        val container = (RuntimeEnvironment.getApplication() as AetherApp).container
        val address = "http://127.0.0.1:${StartSession.contentServer.address.port}/addon/"
        val loader = AddonManifestLoader()

        val source = (loader.resolve(address, container.httpClient, container.dataSources, container.mediaStore) as Success<*>).value as StreamSource
        assertEquals("Stand-in Source", source.displayName)
        assertTrue(container.dataSources.sourcesById[source.id] === source)
        assertEquals(listOf(address), container.mediaStore.addons.value)

        val track = ((source.search("harbour lights", null) as Success<*>).value as SearchPage).items.single() as Track
        assertEquals(listOf("Harbour Lights", "The Lanterns"), listOf(track.title, track.artists.single().name))
        val stream = container.dataSources.stream(TrackId(track.trackId), false, FetchMode.LISTEN, track) as FoundStream
        assertTrue(stream.source.url.endsWith("/stream/sa000000001.wav"))

        val refused = loader.resolve("http://example.com/addon", container.httpClient, container.dataSources, container.mediaStore)
        assertEquals(Rejected("Sources are reached over https only."), (refused as ErrorResult).error)

        // The Discover page's search lists the source's songs under "From Your Sources".
        session.command("press Discover")
        session.command("type Songs, artists, albums=harbour")
        session.command("press Search")
        assertTrue(ScreenWait.until(session, "\"From Your Sources\"").contains("\"Harbour Lights\""))
    }

    @Test
    fun aKeptSourceIsLiveAgainAfterARestart() {
        val session = StartSession.startedBehindShield()
        val app = RuntimeEnvironment.getApplication() as AetherApp
        val address = "http://127.0.0.1:${StartSession.contentServer.address.port}/addon/"
        runBlocking { AddonManifestLoader().resolve(address, app.container.httpClient, app.container.dataSources, app.container.mediaStore) }

        // A new container starts with the kept address only; its start-up watcher loads the source again (online).
        val restarted = AppContainer(app)
        session.command("wait 3")
        assertTrue(restarted.dataSources.sourcesById.values.any { (it as? StreamSource)?.displayName == "Stand-in Source" })
    }

    @Test
    fun settingsSourceAddressAddsTheSource() {
        val session = StartSession.startedBehindShield()
        val container = (RuntimeEnvironment.getApplication() as AetherApp).container
        val address = "http://127.0.0.1:${StartSession.contentServer.address.port}/addon/"
        session.command("press Profile")
        session.command("press Settings")
        session.command("press Source Address")
        session.command("type Source Address=$address")
        session.command("press OK")
        session.command("wait 3")
        assertTrue(container.dataSources.sourcesById.values.any { (it as? StreamSource)?.displayName == "Stand-in Source" })
        assertEquals(listOf(address), container.mediaStore.addons.value)
        // The same address again, as typed the first time, is refused, and the page says why.
        session.command("press Source Address")
        session.command("type Source Address=$address")
        session.command("press OK")
        assertTrue(session.screen().contains("\"That source is already in your list.\""))

        // Its card shows the live source and the route it is asked over; "Remove" drops it.
        val screen = session.screen()
        assertTrue(screen, screen.contains("\"Stand-in Source\"\n\"127.0.0.1. Asked first for exact copies of songs from YouTube Music.\""))
        session.command("press Remove")
        assertEquals(emptyList<Any>(), container.mediaStore.addons.value)
        assertTrue(container.dataSources.sourcesById.values.none { (it as? StreamSource)?.displayName == "Stand-in Source" })
    }
}
