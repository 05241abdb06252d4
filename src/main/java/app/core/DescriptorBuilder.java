package app.core;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The descriptor of a StructSerializer's class, its elements added in index order (kotlinx's PluginGeneratedSerialDescriptor). */
public final class DescriptorBuilder extends PluginGeneratedSerialDescriptor implements Descriptor {
    public DescriptorBuilder(String serialName, StructSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public void element(String name, boolean optional) {
        addElement(name, optional);
    }
}
