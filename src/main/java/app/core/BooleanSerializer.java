package app.core;

/**
 * {@link Serializer} for boolean values.
 */
public final class BooleanSerializer implements Serializer {
	public static final BooleanSerializer INSTANCE = new BooleanSerializer();

	public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKinds.BOOLEAN);

	@Override
	public Boolean deserialize(ValueDecoder decoder) {
		return decoder.decodeBoolean();
	}

	@Override
	public void serialize(ValueEncoder encoder, Object obj) {
		encoder.encodeBoolean((Boolean) obj);
	}

	@Override
	public TypeDescriptor getDescriptor() {
		return descriptor;
	}
}
