/*
 * Serializes UnsignedInt as an inline value over the plain int serializer, writing and reading its
 * raw 32-bit value through an inline descriptor named kotlin.UInt.
 */
package app.core;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** {@link Serializer} for {@link UnsignedInt}. */
public final class UIntSerializer implements Serializer {
	public static final UIntSerializer INSTANCE = new UIntSerializer();

	public static final InlineDescriptor descriptor = DescriptorFactory.inlineDescriptor(
			IntSerializer.INSTANCE, "kotlin.UInt");

	@Override
	public UnsignedInt deserialize(Decoder decoder) {
		// The bit pattern is kept as is, so a stored -1 comes back as an UnsignedInt holding -1.
		int i = decoder.decodeInline(UIntSerializer.descriptor).decodeInt();
		return new UnsignedInt(i);
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		int value = ((UnsignedInt) obj).value;
		encoder.encodeInline(descriptor).encodeInt(value);
	}

	@Override
	public TypeDescriptor getDescriptor() {
		return descriptor;
	}
}
