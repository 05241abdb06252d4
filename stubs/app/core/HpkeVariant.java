package app.core;

// Stand-in for Tink's HpkeParameters.Variant as HpkeParameterSet reads it: how a ciphertext is prefixed; only
// NO_PREFIX carries no key id.
public final class HpkeVariant {
    public static final HpkeVariant NO_PREFIX = new HpkeVariant("NO_PREFIX");

    public final String name;

    public HpkeVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
