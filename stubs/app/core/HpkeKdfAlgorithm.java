package app.core;

// Stand-in for Tink's HpkeParameters.KdfId as HpkeParameterSet holds it: a named HPKE identifier, like HpkeKemAlgorithm.
public final class HpkeKdfAlgorithm extends NamedCode {
    public HpkeKdfAlgorithm(String name, int value) {
        super(name, value);
    }
}
