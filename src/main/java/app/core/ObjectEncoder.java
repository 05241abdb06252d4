package app.core;

import java.io.IOException;

/** Writes one kind of value's fields into an encoder context (the report encoders). */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
