package app.core;

import kotlinx.serialization.KSerializer;

// Stand-in for kotlinx.serialization's InlinePrimitiveDescriptor(name, serializer) under the name the unsigned serializers call.
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static InlineDescriptor inlineDescriptor(KSerializer wrapped, String name) {
        return new InlineDescriptor(name, wrapped);
    }
}
