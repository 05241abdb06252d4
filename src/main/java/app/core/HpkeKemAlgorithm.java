/*
 * Fixed set of named HPKE KEM identifiers: each constant pairs a label with an integer code held
 * by NamedCode, and the public constructor still allows other name and code pairs.
 */
package app.core;

public final class HpkeKemAlgorithm extends NamedCode {
  public static final HpkeKemAlgorithm P256_HKDF_SHA256 =
      new HpkeKemAlgorithm("DHKEM_P256_HKDF_SHA256", 16);

  public static final HpkeKemAlgorithm P384_HKDF_SHA384 =
      new HpkeKemAlgorithm("DHKEM_P384_HKDF_SHA384", 17);

  public static final HpkeKemAlgorithm P521_HKDF_SHA512 =
      new HpkeKemAlgorithm("DHKEM_P521_HKDF_SHA512", 18);

  public static final HpkeKemAlgorithm X25519_HKDF_SHA256 =
      new HpkeKemAlgorithm("DHKEM_X25519_HKDF_SHA256", 32);

  public static final HpkeKemAlgorithm XWING =
      new HpkeKemAlgorithm("XWING", 25722);

  public HpkeKemAlgorithm(String name, int value) {
    super(name, value);
  }
}
