package app.core;

// Stand-in for the class whose kind 18 is Tink's HpkeParameters.Builder, as HpkeParameterSet.newBuilder makes it:
// the KEM, KDF, AEAD and variant being chosen.
public final class TaskContinuation {
    public final byte kind;
    public HpkeKemAlgorithm kemId;
    public HpkeKdfAlgorithm kdfId;
    public HpkeAeadAlgorithm aeadId;
    public HpkeVariant variant;
    /** As a script call's step (ScriptObject.invokeFunction): the interpreter's context (a ScriptContext). */
    public Object context;

    public TaskContinuation(byte kind) {
        this.kind = kind;
    }
}
