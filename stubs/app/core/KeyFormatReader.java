package app.core;

// Stand-in for Tink's ParametersParser as MacKeySupport implements it: parameters read from their proto form.
public interface KeyFormatReader {
    KeyParameters parseParameters(ProtoSerialization serialization) throws java.security.GeneralSecurityException;
}
