/*
 * Wraps kotlinx serializers behind the app's Serializer type and hand-writes SongDto's serializer.
 * SerializerOf forwards the descriptor and both directions to the serializer it wraps, and each
 * DTO object below is one such wrapper. SongDtoFields writes SongDto's elements by index, skipping
 * values equal to their defaults unless the format asks for defaults. On reading it collects the
 * elements into locals and records in a bit mask which indexes appeared, then hands both to
 * SongDto's constructor.
 */
package app.core

import app.aether.core.transfer.AetherFile
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A generated serializer handed out as a [Serializer] (the type the DTO companions return). */
@Suppress("UNCHECKED_CAST")
open class SerializerOf(private val inner: KSerializer<*>) : Serializer {
    override val descriptor: SerialDescriptor get() = inner.descriptor
    /**
     * The unchecked cast passes any value on, so the value's type is not checked here but by the
     * wrapped serializer.
     */
    override fun serialize(encoder: Encoder, value: Any) = (inner as KSerializer<Any>).serialize(encoder, value)
    /**
     * The !! turns a null result into a NullPointerException, since this Serializer's deserialize
     * returns a non-null Any.
     */
    override fun deserialize(decoder: Decoder): Any = inner.deserialize(decoder)!!
}

object FileDtoSerializer : SerializerOf(AetherFile.FileDto.serializer())

object PlaylistDtoSerializer : SerializerOf(AetherFile.PlaylistDto.serializer())

/**
 * SongDto goes through the hand-written SongDtoFields rather than a generated serializer.
 */
object SongDtoSerializer : SerializerOf(SongDtoFields)

object NamedDtoSerializer : SerializerOf(AetherFile.NamedDto.serializer())

object PictureDtoSerializer : SerializerOf(AetherFile.PictureDto.serializer())

/** kotlinx's String serializer as a [Serializer] (the child serializer of a generated serializer's text element). */
object StringCodec : SerializerOf(String.serializer())

/**
 * [SongDto] as the AETHER file writes it: its ten fields in order (artists and artwork
 * through the list serializers SongDto holds), each one left out when it is its default; a field the file
 * lacks takes SongDto's default.
 */
@Suppress("UNCHECKED_CAST")
object SongDtoFields : KSerializer<SongDto> {
    /**
     * A getter, so SongDto.serializers is read on every access; index 2 must stay the artists list
     * to match descriptor element 2.
     */
    private val artists get() = SongDto.serializers[2].value as KSerializer<Any?>
    /**
     * Likewise index 5 is the artwork list, matching descriptor element 5.
     */
    private val artwork get() = SongDto.serializers[5].value as KSerializer<Any?>
    private val album = AetherFile.NamedDto.serializer()

    /**
     * The order of elements fixes the indexes that serialize and deserialize use. All ten are
     * optional, so a missing element is never an error while decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.aether.core.transfer.AetherFile.SongDto") {
        element<String>("id", isOptional = true)
        element<String>("title", isOptional = true)
        element("artists", ListSerializer(AetherFile.NamedDto.serializer()).descriptor, isOptional = true)
        element("album", album.nullable.descriptor, isOptional = true)
        element("durationMs", Long.serializer().nullable.descriptor, isOptional = true)
        element("artwork", ListSerializer(AetherFile.PictureDto.serializer()).descriptor, isOptional = true)
        element<String>("kind", isOptional = true)
        element<Boolean>("explicit", isOptional = true)
        element("trackNumber", Int.serializer().nullable.descriptor, isOptional = true)
        element("year", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SongDto) = encoder.encodeStructure(descriptor) {
        // An element is written when it differs from its default, or when the encoder's
        // shouldEncodeElementDefault asks for defaults, as Json does with encodeDefaults.
        fun writes(index: Int, isDefault: Boolean) = !isDefault || shouldEncodeElementDefault(descriptor, index)
        if (writes(0, value.id == "")) encodeStringElement(descriptor, 0, value.id)
        if (writes(1, value.title == "")) encodeStringElement(descriptor, 1, value.title)
        if (writes(2, value.artists.isEmpty())) encodeSerializableElement(descriptor, 2, artists, value.artists)
        if (writes(3, value.album == null)) encodeNullableSerializableElement(descriptor, 3, album, value.album)
        if (writes(4, value.durationMs == null)) encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.durationMs)
        if (writes(5, value.artwork.isEmpty())) encodeSerializableElement(descriptor, 5, artwork, value.artwork)
        // The default kind is "SONG", so a song writes no kind unless defaults are encoded; any
        // other kind is written.
        if (writes(6, value.kind == "SONG")) encodeStringElement(descriptor, 6, value.kind)
        // The default for explicit is false, so by default only true is written.
        if (writes(7, !value.explicit)) encodeBooleanElement(descriptor, 7, value.explicit)
        if (writes(8, value.trackNumber == null)) encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.trackNumber)
        if (writes(9, value.year == null)) encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.year)
    }

    override fun deserialize(decoder: Decoder): SongDto = decoder.decodeStructure(descriptor) {
        // Bit i is set when element i appears. For example, input holding only id and title gives
        // 0b11 = 3.
        var mask = 0
        var id: String? = null
        var title: String? = null
        var artistList: List<*>? = null
        var albumDto: AetherFile.NamedDto? = null
        var durationMs: Long? = null
        var artworkList: List<*>? = null
        var kind: String? = null
        // Starts false rather than null; bit 7 of the mask still tells whether the input held it.
        var explicit = false
        var trackNumber: Int? = null
        var year: Int? = null
        while (true) {
            // A format may hand elements in any order. A repeated index overwrites its local and
            // sets the same bit again.
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = decodeStringElement(descriptor, 0)
                1 -> title = decodeStringElement(descriptor, 1)
                2 -> artistList = decodeSerializableElement(descriptor, 2, artists) as List<*>
                3 -> albumDto = decodeNullableSerializableElement(descriptor, 3, album)
                4 -> durationMs = decodeNullableSerializableElement(descriptor, 4, Long.serializer())
                5 -> artworkList = decodeSerializableElement(descriptor, 5, artwork) as List<*>
                6 -> kind = decodeStringElement(descriptor, 6)
                7 -> explicit = decodeBooleanElement(descriptor, 7)
                8 -> trackNumber = decodeNullableSerializableElement(descriptor, 8, Int.serializer())
                9 -> year = decodeNullableSerializableElement(descriptor, 9, Int.serializer())
                else -> throw SerializationException("Unexpected index $index")
            }
            // Only indexes 0 to 9 get here, because DECODE_DONE breaks and any other index throws,
            // so the shift stays within an Int; index 9 sets 512.
            mask = mask or (1 shl index)
        }
        // An empty object leaves every nullable local null, explicit false and the mask 0.
        SongDto(mask, id, title, artistList, albumDto, durationMs, artworkList, kind, explicit, trackNumber, year)
    }
}
