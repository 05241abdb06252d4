@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Stand-in for kotlinx.serialization's inline-class descriptor under the name the serializer copies use: the
 * built-in unsigned type's own descriptor (kotlinx keeps each built-in name for its one serializer), else a
 * primitive descriptor of the wrapped value's kind.
 */
class InlineDescriptor(name: String, wrapped: KSerializer<*>) :
    TypeDescriptor, SerialDescriptor by (builtIn[name] ?: PrimitiveSerialDescriptor(name, wrapped.descriptor.kind as kotlinx.serialization.descriptors.PrimitiveKind)) {
    private companion object {
        val builtIn: Map<String, SerialDescriptor> = listOf(
            UByte.serializer(), UShort.serializer(), UInt.serializer(), ULong.serializer(),
        ).associate { it.descriptor.serialName to it.descriptor }
    }
}
