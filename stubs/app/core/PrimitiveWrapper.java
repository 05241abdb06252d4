package app.core;

import java.security.Provider;

// Stand-in for the primitive FlagProvider's type code 12 makes over a loaded cipher: the two names and its provider.
public final class PrimitiveWrapper {
    public final String keyName;
    public final String formatName;
    public final Provider provider;

    public PrimitiveWrapper(String keyName, String formatName, Provider provider) {
        this.keyName = keyName;
        this.formatName = formatName;
        this.provider = provider;
    }
}
