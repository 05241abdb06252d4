package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

// Stand-in for Tink's EngineWrapper: builds the JCE engine for an algorithm, from the provider when one is given.
public interface ProviderEngine {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
