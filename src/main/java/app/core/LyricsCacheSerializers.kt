package app.core

import app.aether.core.lyrics.FileLyricsCache

/** The kept-lyrics DTOs' generated serializers, handed out by their companions as [Serializer]s. */
object StoredSerializer : SerializerOf(FileLyricsCache.Stored.serializer())

object StoredLineSerializer : SerializerOf(FileLyricsCache.StoredLine.serializer())

object StoredWordSerializer : SerializerOf(FileLyricsCache.StoredWord.serializer())
