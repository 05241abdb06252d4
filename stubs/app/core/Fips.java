package app.core;

import com.google.crypto.tink.config.TinkFips;

import java.security.GeneralSecurityException;

// Stand-in for Tink's FIPS compatibility of an algorithm (level 0 FIPS-compatible, 1 not), over the served Tink's
// FIPS-only switch: an algorithm that is not compatible is refused while only FIPS is allowed.
public final class Fips {
    public final int level;

    public Fips(int level) {
        this.level = level;
    }

    public static boolean isAllowed(int level) {
        return level == 0 || !TinkFips.useOnlyFips();
    }

    public void validate() throws GeneralSecurityException {
        if (!isAllowed(level)) {
            throw new GeneralSecurityException("Cannot use a non-FIPS algorithm in FIPS-only mode.");
        }
    }
}
