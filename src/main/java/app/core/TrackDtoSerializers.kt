/*
 * Hand-written kotlinx.serialization serializers, one object per DTO, each with a descriptor whose
 * element order fixes the indices that serialize and deserialize share. Writing goes through
 * encodeStructure in index order and leaves out optional elements that hold their default, unless
 * the format asks for defaults. Reading loops on decodeElementIndex until DECODE_DONE, and unknown
 * throws for any index the descriptor lacks. RefDtoSerializer is nested in TrackDto's artists list
 * and its album, and ArtworkDtoSerializer in its art. TrackDtoSerializer also gathers the indices
 * it read into a bitmask for TrackDto's constructor.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/*
 * The serializers the data layer's DTO companions hand out: a reference (RefDto: a name and an id, the
 * tree's AlbumRef), an artwork (ArtworkDto: its sizes, ArtworkSize) and a stored track (TrackDto).
 */

private fun unknown(index: Int): Nothing = throw SerializationException("Unexpected element index $index")

/** RefDto: "name", and "id" when there is one. */
object RefDtoSerializer : Serializer {
    // Index 0 is name and index 1 is id; the optional id lets input without it decode to null.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.aether.core.data.RefDto") {
        element("name", String.serializer().descriptor)
        element("id", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val ref = value as AlbumRef
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, ref.name)
            // A null id is skipped unless the format asks for defaults. With kotlinx Json's
            // default settings, AlbumRef("X", null) is written as {"name":"X"} and reads back with
            // id null.
            if (ref.id != null || shouldEncodeElementDefault(descriptor, 1)) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), ref.id)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) {
        var name: String? = null
        var id: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> name = decodeStringElement(descriptor, 0)
                // The nullable serializer is used so that an explicit null id is accepted as well
                // as a missing one.
                1 -> id = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                else -> unknown(index)
            }
        }
        // Input without a name throws instead of building an AlbumRef with a null name.
        AlbumRef(name ?: throw SerializationException("Field 'name' is required for type RefDto"), id)
    }
}

/** ArtworkDto: "images", its sizes (none when absent). */
object ArtworkDtoSerializer : Serializer {
    /**
     * A single list serializer backs the descriptor, the write and the read, so the element's
     * shape is the same in all three.
     */
    private val images: KSerializer<List<Any>> = ListSerializer(SizeDtoSerializer.INSTANCE)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.aether.core.data.ArtworkDto") {
        element("images", images.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val art = value as Artwork
        encoder.encodeStructure(descriptor) {
            // An empty list is omitted, and a missing "images" reads back as emptyList, so an
            // empty artwork round-trips.
            if (art.images.isNotEmpty() || shouldEncodeElementDefault(descriptor, 0)) {
                @Suppress("UNCHECKED_CAST")
                encodeSerializableElement(descriptor, 0, images, art.images as List<Any>)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) {
        var sizes: List<Any> = emptyList()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> sizes = decodeSerializableElement(descriptor, 0, images)
                else -> unknown(index)
            }
        }
        Artwork(sizes)
    }
}

/**
 * TrackDto: its thirteen fields by their names; id and title are required, the others are written only when
 * they differ from TrackDto's defaults (unless the format asks for defaults), and read through TrackDto's
 * deserializing constructor, which fills in the defaults of the fields not read.
 */
object TrackDtoSerializer : Serializer {
    /** The artists' serializer (TrackDto's child serializer of its artists). */
    val artists: KSerializer<List<Any>> = ListSerializer(RefDtoSerializer)

    private val nullableString = String.serializer().nullable
    private val nullableLong = Long.serializer().nullable
    private val nullableInt = Int.serializer().nullable
    /**
     * Wrapping RefDtoSerializer in nullable lets the album element hold null, and deserialize
     * casts its result back to AlbumRef?.
     */
    private val album = RefDtoSerializer.nullable

    /**
     * These indices, 0 to 12, are used by the writes in serialize, by the when in deserialize and
     * by the bit positions in seen, so reordering the elements changes what each bit means. Only
     * id and title are marked non-optional here.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.aether.core.data.TrackDto") {
        element("id", String.serializer().descriptor)
        element("title", String.serializer().descriptor)
        element("artists", artists.descriptor, isOptional = true)
        element("album", album.descriptor, isOptional = true)
        element("durationMs", nullableLong.descriptor, isOptional = true)
        element("art", ArtworkDtoSerializer.descriptor, isOptional = true)
        element("kind", String.serializer().descriptor, isOptional = true)
        element("explicit", Boolean.serializer().descriptor, isOptional = true)
        element("trackNumber", nullableInt.descriptor, isOptional = true)
        element("year", nullableInt.descriptor, isOptional = true)
        element("available", Boolean.serializer().descriptor, isOptional = true)
        element("ctxKey", nullableString.descriptor, isOptional = true)
        element("ctxParams", nullableString.descriptor, isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any) {
        val t = value as TrackDto
        encoder.encodeStructure(descriptor) {
            // True when the value differs from its default, or when the format asks for defaults
            // to be encoded.
            fun wanted(index: Int, isDefault: Boolean) = !isDefault || shouldEncodeElementDefault(descriptor, index)
            encodeStringElement(descriptor, 0, t.id)
            encodeStringElement(descriptor, 1, t.title)
            if (wanted(2, t.artists.isEmpty())) encodeSerializableElement(descriptor, 2, artists, t.artists as List<Any>)
            if (wanted(3, t.album == null)) encodeNullableSerializableElement(descriptor, 3, RefDtoSerializer, t.album)
            if (wanted(4, t.durationMs == null)) encodeNullableSerializableElement(descriptor, 4, Long.serializer(), t.durationMs)
            if (wanted(5, t.art.images.isEmpty())) encodeSerializableElement(descriptor, 5, ArtworkDtoSerializer, t.art)
            // "SONG" is the kind's default, so a song leaves kind out and a video writes it.
            if (wanted(6, t.kind == "SONG")) encodeStringElement(descriptor, 6, t.kind)
            if (wanted(7, !t.explicit)) encodeBooleanElement(descriptor, 7, t.explicit)
            if (wanted(8, t.trackNumber == null)) encodeNullableSerializableElement(descriptor, 8, Int.serializer(), t.trackNumber)
            if (wanted(9, t.year == null)) encodeNullableSerializableElement(descriptor, 9, Int.serializer(), t.year)
            // For available the default is true, so isDefault is the value itself and only false
            // is written.
            if (wanted(10, t.available)) encodeBooleanElement(descriptor, 10, t.available)
            if (wanted(11, t.ctxKey == null)) encodeNullableSerializableElement(descriptor, 11, String.serializer(), t.ctxKey)
            if (wanted(12, t.ctxParams == null)) encodeNullableSerializableElement(descriptor, 12, String.serializer(), t.ctxParams)
        }
    }

    override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) {
        // Bit i is set for each index read. For example, reading id, title and year gives 1 | 2 |
        // 512 = 515. All 13 indices fit in an Int.
        var seen = 0
        var id: String? = null
        var title: String? = null
        var artistList: List<Any>? = null
        var albumRef: AlbumRef? = null
        var durationMs: Long? = null
        var art: Artwork? = null
        var kind: String? = null
        var explicit = false
        var trackNumber: Int? = null
        var year: Int? = null
        // explicit and available start as false placeholders. Because the written default of
        // available is true, a false value here does not show whether the field was present; only
        // its bit in seen does.
        var available = false
        var ctxKey: String? = null
        var ctxParams: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = decodeStringElement(descriptor, 0)
                1 -> title = decodeStringElement(descriptor, 1)
                2 -> artistList = decodeSerializableElement(descriptor, 2, artists)
                // The nullable album serializer yields Any?, so the result is cast to AlbumRef?.
                3 -> albumRef = decodeNullableSerializableElement(descriptor, 3, album) as AlbumRef?
                4 -> durationMs = decodeNullableSerializableElement(descriptor, 4, nullableLong)
                5 -> art = decodeSerializableElement(descriptor, 5, ArtworkDtoSerializer) as Artwork
                6 -> kind = decodeStringElement(descriptor, 6)
                7 -> explicit = decodeBooleanElement(descriptor, 7)
                8 -> trackNumber = decodeNullableSerializableElement(descriptor, 8, nullableInt)
                9 -> year = decodeNullableSerializableElement(descriptor, 9, nullableInt)
                10 -> available = decodeBooleanElement(descriptor, 10)
                11 -> ctxKey = decodeNullableSerializableElement(descriptor, 11, nullableString)
                12 -> ctxParams = decodeNullableSerializableElement(descriptor, 12, nullableString)
                else -> unknown(index)
            }
            // This is reached only for indices 0 to 12: DECODE_DONE breaks out of the loop first,
            // and any other index has already thrown in unknown.
            seen = seen or (1 shl index)
        }
        // Fields that were not read are still null or false here and are passed in descriptor
        // order together with seen.
        TrackDto(seen, id, title, artistList, albumRef, durationMs, art, kind, explicit, trackNumber, year, available, ctxKey, ctxParams)
    }
}
