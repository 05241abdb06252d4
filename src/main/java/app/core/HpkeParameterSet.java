package app.core;

import java.util.Objects;

/**
 * Parameters for Hybrid Public Key Encryption: KEM, KDF, AEAD and output variant.
 */
public final class HpkeParameterSet extends AbstractBase {
  public final HpkeKemAlgorithm kem;
  public final HpkeKdfAlgorithm kdf;
  public final HpkeAeadAlgorithm aeadId;
  public final HpkeVariant variant;

  public HpkeParameterSet(HpkeKemAlgorithm kem, HpkeKdfAlgorithm kdf, HpkeAeadAlgorithm aeadId, HpkeVariant variant) {
    this.kem = kem;
    this.kdf = kdf;
    this.aeadId = aeadId;
    this.variant = variant;
  }

  /**
   * Creates a builder with no KEM, KDF or AEAD set and the variant without an ID requirement.
   *
   * @return the HPKE parameters builder
   */
  public static TaskContinuation newBuilder() {
    TaskContinuation builder = new TaskContinuation((byte) 18);
    builder.kemId = null;
    builder.kdfId = null;
    builder.aeadId = null;
    builder.variant = HpkeVariant.NO_PREFIX;
    return builder;
  }

  @Override
  public boolean hasIdRequirement() {
    return variant != HpkeVariant.NO_PREFIX;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof HpkeParameterSet)) {
      return false;
    }
    HpkeParameterSet that = (HpkeParameterSet) object;
    return kem == that.kem
        && kdf == that.kdf
        && aeadId == that.aeadId
        && variant == that.variant;
  }

  @Override
  public int hashCode() {
    return Objects.hash(HpkeParameterSet.class, kem, kdf, aeadId, variant);
  }

  @Override
  public String toString() {
    return "HPKE Parameters (Variant: "
        + variant
        + ""
        + kem
        + ""
        + kdf
        + ", AeadId: "
        + aeadId
        + ')';
  }
}
