package app.core;

import java.util.Objects;

public final class AesSivParameters extends AeadParametersBase {
    public final int keySizeBytes;
    public final AesSivVariant variant;

    public AesSivParameters(int i, AesSivVariant aesSivVariant) {
        this.keySizeBytes = i;
        this.variant = aesSivVariant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX requires a key id.
        return this.variant != AesSivVariant.NO_PREFIX;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AesSivParameters) && ((AesSivParameters) obj).keySizeBytes == this.keySizeBytes && ((AesSivParameters) obj).variant == this.variant;
    }

    public final int hashCode() {
        // Hashes the class together with key size and variant, the same fields that equals
        // compares, so equal objects hash alike.
        return Objects.hash(new Object[]{AesSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant});
    }

    public final String toString() {
        StringBuilder builder = MessageFormat2.newBuilder("AesSiv Parameters (variant: ", String.valueOf(this.variant), ", ");
        return Formatter.appendAndBuild(this.keySizeBytes, "-byte key)", builder);
    }
}
