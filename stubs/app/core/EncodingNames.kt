// Stand-in names for the Tink pieces Encoding's converters are made of: Tink's PrimitiveConstructor (a primitive
// class built from a key class by a construction function), the legacy key they build from, the primitive types, and
// the construction functions of four kinds besides FlagProvider's.
package app.core

/** Tink's PrimitiveConstructor: primitives of [primitiveClass] made from keys of [keyClass] by [builder]. */
class EncodingConverter(
    @JvmField val builder: PrimitiveBuilder,
    @JvmField val keyClass: Class<*>,
    @JvmField val primitiveClass: Class<*>,
)

/** The legacy key (a keyset entry) the converters build from, as FlagProvider's default type code reads one. */
abstract class Chunk : AuthRequest()

/** Primitive types the converters make (as CueSink is). */
interface NoneSink

interface GzipSink

interface DeflateSink

interface CustomSink

/**
 * A legacy primitive's construction function of its kind: the primitive is made as FlagProvider's default type code
 * makes one, from the key's derived descriptor and output prefix.
 */
private fun legacyPrimitive(key: BaseModel): Any = FlagProvider(21.toByte()).buildPrimitive(key)

class GzipFactory(@Suppress("unused") private val kind: Byte) : PrimitiveBuilder {
    override fun buildPrimitive(key: BaseModel): Any = legacyPrimitive(key)
}

class DeflateFactory(@Suppress("unused") private val kind: Byte) : PrimitiveBuilder {
    override fun buildPrimitive(key: BaseModel): Any = legacyPrimitive(key)
}

class RawFactory(@Suppress("unused") private val kind: Byte) : PrimitiveBuilder {
    override fun buildPrimitive(key: BaseModel): Any = legacyPrimitive(key)
}

class CustomFactory : PrimitiveBuilder {
    override fun buildPrimitive(key: BaseModel): Any = legacyPrimitive(key)
}
