@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package app.core

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Stand-in for kotlinx.serialization's primitive descriptor under the name the serializer copies use: a built-in
 * primitive's own descriptor (kotlinx keeps each built-in name for its one serializer), else a new one.
 */
class PrimitiveDescriptor(name: String, kind: PrimitiveKind) :
    Descriptor, TypeDescriptor, ElementDescriptor, SerialDescriptor by (builtIn[name] ?: PrimitiveSerialDescriptor(name, kind)) {
    private companion object {
        val builtIn: Map<String, SerialDescriptor> = listOf(
            Boolean.serializer(), Byte.serializer(), Short.serializer(), Int.serializer(), Long.serializer(),
            Float.serializer(), Double.serializer(), Char.serializer(), String.serializer(),
        ).associate { it.descriptor.serialName to it.descriptor }
    }
}
