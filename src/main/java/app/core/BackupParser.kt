package app.core

import app.aether.core.transfer.AetherFile
import kotlinx.serialization.json.Json

/**
 * Writes and reads the app's own library file ([AetherFile]): the export and the cloud backup write
 * it, the file import and the restore read it back.
 */
object BackupParser {
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /** The file of [playlists] and the [liked] songs, marked with who wrote it and when. */
    @JvmStatic
    fun build(playlists: List<PlaylistExport>, liked: List<Track>?, exportedBy: String?, exportedAt: String): String =
        json.encodeToString(
            AetherFile.FileDto.serializer(),
            AetherFile.FileDto(
                exportedBy = exportedBy,
                exportedAt = exportedAt,
                playlists = playlists.map { playlist ->
                    AetherFile.PlaylistDto(
                        playlist.origin,
                        playlist.name,
                        playlist.description,
                        playlist.folderName,
                        playlist.items.map(::songOf),
                    )
                },
                liked = liked.orEmpty().map(::songOf),
            ),
        )

    /** The library the file holds, or why it can't be read. */
    @JvmStatic
    fun parse(text: String): ImportParseResult {
        val file = runCatching { json.decodeFromString(AetherFile.FileDto.serializer(), text) }.getOrNull()
            ?: return ParseFailure2("That isn't an AETHER file.")
        if (file.playlists.isEmpty() && file.liked.isEmpty()) return ParseFailure2("That AETHER file holds no songs.")
        val playlists = file.playlists.map { playlist ->
            ImportedPlaylist(
                playlist.name,
                playlist.songs.map(::itemOf),
                playlist.key ?: "aether:" + playlist.name,
                playlist.description,
                playlist.folder,
            )
        }
        return ParseSuccess(ImportedLibrary(ImportSource.AETHER, playlists, file.liked.map(::itemOf)))
    }

    /** A library song as an entry of the written file. */
    @JvmStatic
    fun entryOf(track: Track): ImportItem =
        ImportItem(track.title, track.artists.map { it.name }, track.album?.name, track.durationMs, track.explicit, null, null, track, null, false, false)

    /** The song as the file keeps it; an entry without its song keeps what the entry tells. */
    private fun songOf(item: ImportItem): SongDto =
        item.track?.let(::songOf) ?: SongDto(
            item.youtubeId?.let { "ytm:$it" } ?: "",
            item.title,
            ArrayList((item.artists as List<*>).map { AetherFile.NamedDto(it.toString()) }),
            item.album?.let { AetherFile.NamedDto(it) },
            item.durationMs,
            ArrayList<Any>(),
            "SONG",
            item.explicit == true,
            null,
            null,
        )

    private fun songOf(track: Track): SongDto = SongDto(
        track.trackId,
        track.title,
        ArrayList(track.artists.map { AetherFile.NamedDto(it.name, it.id) }),
        track.album?.let { AetherFile.NamedDto(it.name, it.id) },
        track.durationMs,
        ArrayList(track.artwork.items.map { AetherFile.PictureDto(it.url, it.width, it.height) }),
        track.kind.name,
        track.explicit,
        track.trackNumber,
        track.year,
    )

    /** The import entry of a kept song: it carries its song when the file names the song's id. */
    private fun itemOf(song: SongDto): ImportItem {
        val artists = song.artists.map { it as AetherFile.NamedDto }
        val artwork = song.artwork.map { it as AetherFile.PictureDto }
        val track = song.id.takeIf { it.contains(':') }?.let {
            Track(
                trackId = it,
                title = song.title,
                artists = artists.map { artist -> Artist(artist.name, artist.id) },
                album = song.album?.let { album -> AlbumRef(album.name, album.id) },
                durationMs = song.durationMs,
                artwork = if (artwork.isEmpty()) ArtworkSource.DEFAULT else ArtworkSource(artwork.map { p -> ArtworkImage(p.url, p.width, p.height) }),
                kind = MediaKind.values().firstOrNull { kind -> kind.name == song.kind } ?: MediaKind.SONG,
                explicit = song.explicit,
                trackNumber = song.trackNumber,
                year = song.year,
            )
        }
        return ImportItem(
            song.title,
            artists.map { it.name },
            song.album?.name,
            song.durationMs,
            song.explicit,
            null,
            song.id.takeIf { it.startsWith("ytm:") }?.removePrefix("ytm:"),
            track,
            null,
            false,
            false,
        )
    }
}
