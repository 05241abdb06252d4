package app.core;

// Stand-in for Tink's HpkeParameters.AeadId as HpkeParameterSet holds it: a named HPKE identifier, like HpkeKemAlgorithm.
public final class HpkeAeadAlgorithm extends NamedCode {
    public HpkeAeadAlgorithm(String name, int value) {
        super(name, value);
    }
}
