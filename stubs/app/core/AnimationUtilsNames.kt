// The names AnimationUtilsKt gives outside pieces: kotlinx.serialization's descriptor kinds and Json, Json's write
// modes and map-key error, protobuf's list pieces (the tree's sz2 and ProtoArrayList) and field access, and a byte buffer.
package app.core

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

typealias PolymorphicValueKind = kotlinx.serialization.descriptors.PolymorphicKind

typealias PrimitiveValueKind = kotlinx.serialization.descriptors.PrimitiveKind

/** kotlinx's StructureKind as AnimationUtilsKt reads its list and map kinds. */
object CollectionKind {
    val LIST: StructureKind = StructureKind.LIST
    val MAP: StructureKind = StructureKind.MAP
}

typealias EnumKind = kotlinx.serialization.descriptors.SerialKind.ENUM

typealias ContextualKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL

typealias JsonParser = Json

/** A descriptor's kind, inline flag and serial name, called as functions. */
fun SerialDescriptor.kind(): SerialKind = kind

fun SerialDescriptor.isInline(): Boolean = isInline

fun SerialDescriptor.serialName(): String = serialName

/** The serializers module a Json instance looks contextual serializers up in. */
val Json.module: SerializersModule get() = serializersModule

/** How Json writes a structure: as an object, a list, a map or a polymorphic object. */
enum class JsonKind { OBJ, LIST, MAP, POLY_OBJ }

/** A map key whose kind JSON can't write as a key; the hint tells the setting that allows it. */
class JsonKeyKindException(message: String, hint: String) : SerializationException("$message\n$hint")

typealias GrowableList = a.o.sz2

typealias BaseGrowableList = a.o.ProtoArrayList

/** A field read or written at its offset (protobuf's UnsafeUtil getObject and putObject). */
object FieldAccess {
    fun get(target: Any, offset: Long): Any? = UnsafeAccess.UNSAFE.getObject(target, offset)

    fun put(target: Any, offset: Long, value: Any?) = UnsafeAccess.UNSAFE.putObject(target, offset, value)
}

typealias DataBuffer = java.io.ByteArrayOutputStream
