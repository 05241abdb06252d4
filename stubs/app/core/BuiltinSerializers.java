package app.core;

import kotlinx.serialization.KSerializer;

// Stand-in for kotlinx.serialization's built-in serializers as the copies name them (Long.serializer()).
public final class BuiltinSerializers {
    private BuiltinSerializers() {
    }

    public static final KSerializer LONG = kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.LongCompanionObject.INSTANCE);
}
