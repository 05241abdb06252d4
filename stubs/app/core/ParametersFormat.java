package app.core;

import java.security.GeneralSecurityException;

// Stand-in for Tink's parameters serialization registry as ProtoWireUtil reaches it through a configuration:
// parameters from their proto form (toKey) and back (toProto).
public interface ParametersFormat {
    KeyParameters toKey(ProtoSerialization serialization) throws GeneralSecurityException;

    ProtoSerialization toProto(KeyParameters parameters) throws GeneralSecurityException;
}
