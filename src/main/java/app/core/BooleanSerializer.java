/*
 * Encodes and decodes boolean values through kotlinx.serialization, using one shared instance and
 * a primitive descriptor of kind BOOLEAN.
 */
package app.core;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * {@link Serializer} for boolean values.
 */
public final class BooleanSerializer implements Serializer {
	public static final BooleanSerializer INSTANCE = new BooleanSerializer();

	public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN);

	@Override
	public Boolean deserialize(Decoder decoder) {
		return decoder.decodeBoolean();
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		// The cast means a non-Boolean argument throws ClassCastException, and a null one fails on
		// unboxing.
		encoder.encodeBoolean((Boolean) obj);
	}

	@Override
	public TypeDescriptor getDescriptor() {
		return descriptor;
	}
}
