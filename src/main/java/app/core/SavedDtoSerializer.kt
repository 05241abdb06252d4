/*
 * Writes and reads a ResourceRef as a six-element object through kotlinx.serialization. serialize
 * writes every element by index in a fixed order. deserialize loops over whatever indices the
 * decoder reports, so elements may arrive in any order or be absent, then builds the ResourceRef.
 * Artwork travels as bare URLs, so image sizes are lost on a round trip.
 */
package app.core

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

/**
 * SavedDto: a kept album, artist or playlist as the `saved` table's JSON holds it (ResourceRef.describe()):
 * "id", "title", "author", "count", "artwork" (its image URLs) and "subtitle".
 */
object SavedDtoSerializer : Serializer {
    /**
     * A nullable string serializer shared by author and subtitle, both in the descriptor and when
     * decoding.
     */
    private val text = String.serializer().nullable
    private val urls = ListSerializer(String.serializer())

    /**
     * The element order here fixes the indices 0 to 5 that serialize and deserialize use;
     * reordering it changes both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.aether.core.data.SavedDto") {
        element("id", String.serializer().descriptor)
        element("title", String.serializer().descriptor)
        element("author", text.descriptor, isOptional = true)
        element("count", Int.serializer().nullable.descriptor, isOptional = true)
        element("artwork", urls.descriptor, isOptional = true)
        element("subtitle", text.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val ref = value as ResourceRef
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, ref.id)
            encodeStringElement(descriptor, 1, ref.title)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), ref.author)
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), ref.count)
            // Only each image's URL is written, so a source holding images a and b becomes
            // ["a","b"].
            encodeSerializableElement(descriptor, 4, urls, ref.artwork.items.map { it.url })
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), ref.subtitle)
        }
    }

    override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) {
        var id: String? = null
        // These are the defaults for absent elements: title falls back to the empty string,
        // artwork to an empty list, and the rest to null.
        var title = ""
        var author: String? = null
        var count: Int? = null
        var artwork: List<String> = emptyList()
        var subtitle: String? = null
        while (true) {
            // Any index outside 0 to 5 throws.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = decodeStringElement(descriptor, 0)
                1 -> title = decodeStringElement(descriptor, 1)
                2 -> author = decodeNullableSerializableElement(descriptor, 2, text)
                3 -> count = decodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable)
                4 -> artwork = decodeSerializableElement(descriptor, 4, urls)
                5 -> subtitle = decodeNullableSerializableElement(descriptor, 5, text)
                else -> throw SerializationException("Unexpected element index $index")
            }
        }
        // Stored URLs come back as images sized 0 by 0. When there are none, the shared DEFAULT
        // source stands in, so an empty list never builds an empty ArtworkSource.
        val images = artwork.map { ArtworkImage(it, 0, 0) }
        ResourceRef(
            id ?: throw SerializationException("Field 'id' is required for type SavedDto"),
            title,
            author,
            count,
            if (images.isEmpty()) ArtworkSource.DEFAULT else ArtworkSource(images),
            subtitle,
        )
    }
}
