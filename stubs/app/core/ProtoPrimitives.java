package app.core;

import java.security.GeneralSecurityException;

// Stand-in for the primitive maker FlagProvider's type code 8 calls; no file shows what it makes, so it throws.
public final class ProtoPrimitives {
    private ProtoPrimitives() {
    }

    public static Object build(ProtoModel key) throws GeneralSecurityException {
        throw new GeneralSecurityException("ProtoPrimitives.build: no file shows it");
    }
}
