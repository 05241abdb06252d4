package app.core;

// Stand-in for the Tink key FlagProvider's type code 12 builds a cipher primitive for: its format and the adapter
// whose target names the other algorithm.
public abstract class CipherParams extends BaseModel {
    public KeyFormat keyFormat;
    public CallbackAdapter2 adapter;
}
