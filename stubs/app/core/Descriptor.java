package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Stand-in for kotlinx.serialization's SerialDescriptor under the name the serializer copies use.
public interface Descriptor extends SerialDescriptor {
}
