package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Holds the serial descriptor of one JSON element type.
 */
public final class JsonFieldDescriptor {
    public final SerialDescriptor descriptor;

    public JsonFieldDescriptor(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
