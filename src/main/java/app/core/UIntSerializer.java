package app.core;

/** {@link Serializer} for {@link UnsignedInt}. */
public final class UIntSerializer implements Serializer {
	public static final UIntSerializer INSTANCE = new UIntSerializer();

	public static final InlineDescriptor descriptor = CloseUtil.inlineDescriptor(
			IntValueSerializer.INSTANCE, "kotlin.UInt");

	@Override
	public UnsignedInt deserialize(ValueDecoder decoder) {
		int i = decoder.decodeInlineElement(UIntSerializer.descriptor).decodeInt();
		return new UnsignedInt(i);
	}

	@Override
	public void serialize(ValueEncoder encoder, Object obj) {
		int value = ((UnsignedInt) obj).value;
		encoder.encodeInlineElement(descriptor).encodeInt(value);
	}

	@Override
	public TypeDescriptor getDescriptor() {
		return descriptor;
	}
}
