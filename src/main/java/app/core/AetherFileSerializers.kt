package app.core

import app.aether.core.transfer.AetherFile
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A generated serializer handed out as a [Serializer] (the type the DTO companions return). */
@Suppress("UNCHECKED_CAST")
open class SerializerOf(private val inner: KSerializer<*>) : Serializer {
    override val descriptor: SerialDescriptor get() = inner.descriptor
    override fun serialize(encoder: Encoder, value: Any) = (inner as KSerializer<Any>).serialize(encoder, value)
    override fun deserialize(decoder: Decoder): Any = inner.deserialize(decoder)!!
}

object FileDtoSerializer : SerializerOf(AetherFile.FileDto.serializer())

object PlaylistDtoSerializer : SerializerOf(AetherFile.PlaylistDto.serializer())

object SongDtoSerializer : SerializerOf(AetherFile.SongDto.serializer())

object NamedDtoSerializer : SerializerOf(AetherFile.NamedDto.serializer())

object PictureDtoSerializer : SerializerOf(AetherFile.PictureDto.serializer())

/** kotlinx's String serializer as a [Serializer] (the child serializer of a generated serializer's text element). */
object StringCodec : SerializerOf(String.serializer())
