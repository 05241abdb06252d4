package app.core;

import kotlinx.serialization.SerializationException;

/** A structure's element index that its serializer does not know. */
public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
