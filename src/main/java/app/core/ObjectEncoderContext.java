package app.core;

import java.io.IOException;

/** Where an ObjectEncoder writes a value's fields, each under its descriptor. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
