package app.core;

// Stand-in for Tink's ParametersSerializer function as MacKeySupport implements it: parameters in their proto form.
public interface KeyFormatWriter {
    ProtoSerialization serializeParameters(KeyParameters parameters) throws java.security.GeneralSecurityException;
}
