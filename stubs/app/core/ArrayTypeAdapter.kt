@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor

/**
 * Stand-in for kotlinx.serialization's PrimitiveArraySerializer in the older form the copies BooleanArraySerializer
 * and FloatArrayCodec extend: the array's descriptor (a list of the element's), the array's size (under two names,
 * each copy overrides one), its builder, the read of one element into the builder, the write of the first count
 * elements and the empty array. Nothing serializes through it: the served kotlinx holds its own array serializers.
 */
abstract class ArrayTypeAdapter(element: KSerializer<*>) {
    @JvmField
    val descriptor = ArrayDescriptor(element.descriptor)

    /** The array's descriptor under the two names the copies' reads take (any read or an element read). */
    class ArrayDescriptor(element: SerialDescriptor) :
        Descriptor, ElementDescriptor, SerialDescriptor by listSerialDescriptor(element)

    open fun sizeOf(array: Any?): Int = collectionSize(array)

    open fun collectionSize(array: Any?): Int = sizeOf(array)

    abstract fun readElement(reader: ValueReader, index: Int, builder: Any?)

    abstract fun toBuilder(array: Any?): Any?

    /** BooleanArraySerializer's copy has no write and no empty array. */
    open fun writeContent(writer: ValueWriter, array: Any?, count: Int): Unit =
        throw UnsupportedOperationException("no writeContent in " + javaClass.name)

    open fun empty(): Any? = throw UnsupportedOperationException("no empty in " + javaClass.name)
}
