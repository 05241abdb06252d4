package app.core;

// Stand-in for androidx.compose.runtime's ProvidableCompositionLocal (compositionLocalOf / staticCompositionLocalOf,
// told apart by kind) under the name some files give it: a key with the value used where nothing is provided.
public class CompositionKey extends CompositionLocalKey {
    public final byte kind;

    public CompositionKey(Callback defaultValue, byte kind) {
        super(defaultValue);
        this.kind = kind;
    }
}
