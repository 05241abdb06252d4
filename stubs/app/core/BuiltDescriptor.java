package app.core;

// Stand-in for kotlinx.serialization's SerialDescriptorImpl as SwitchSupplier's kind 19 builds it: it keeps the name, kind, element count, type parameters and builder it is made from.

import java.util.List;

public final class BuiltDescriptor {
    public final String serialName;
    public final ItemKind kind;
    public final int elementsCount;
    public final List typeParameters;
    public final ClassDescriptorBuilder builder;

    public BuiltDescriptor(String serialName, ItemKind kind, int elementsCount, List typeParameters, ClassDescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.builder = builder;
    }
}
