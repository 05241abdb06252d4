package app.core;

import kotlinx.serialization.KSerializer;

/** kotlinx's KSerializer under the name the DTO companions hand their serializers out as. */
public interface Serializer extends KSerializer<Object> {
}
