/*
 * Holds an AES-SIV deterministic-AEAD parameter set: a key size in bytes and an output-prefix
 * variant from Tink's own AesSivParameters enum. Equality and hashing use exactly these two
 * fields, and toString renders both as text.
 */
package app.core;

import com.google.crypto.tink.daead.DeterministicAeadParameters;

import java.util.Objects;

public final class AesSivParameters extends DeterministicAeadParameters {
    public final int keySizeBytes;
    public final com.google.crypto.tink.daead.AesSivParameters.Variant variant;

    public AesSivParameters(int i, com.google.crypto.tink.daead.AesSivParameters.Variant aesSivVariant) {
        this.keySizeBytes = i;
        this.variant = aesSivVariant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Any variant other than NO_PREFIX is reported as needing a key id.
        return this.variant != com.google.crypto.tink.daead.AesSivParameters.Variant.NO_PREFIX;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AesSivParameters) && ((AesSivParameters) obj).keySizeBytes == this.keySizeBytes && ((AesSivParameters) obj).variant == this.variant;
    }

    public final int hashCode() {
        // The class object is part of the hash, so the hash differs from one over the two fields
        // alone.
        return Objects.hash(new Object[]{AesSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant});
    }

    public final String toString() {
        StringBuilder builder = MessageFormat2.newBuilder("AesSiv Parameters (variant: ", String.valueOf(this.variant), ", ");
        return Formatter.appendAndBuild(this.keySizeBytes, "-byte key)", builder);
    }
}
