package app.core;

import java.security.GeneralSecurityException;

// Stand-in for Tink's PrimitiveConstructor function as FlagProvider implements it: a primitive made from a key.
public interface PrimitiveBuilder {
    Object buildPrimitive(BaseModel key) throws GeneralSecurityException;
}
