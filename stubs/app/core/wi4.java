package app.core;

// Stand-in for androidx.compose.runtime.MutableState under the obfuscated name the track menu holds its sheet states by;
// the remembered states (ParcelableState) are ones.
public interface wi4 extends SettableValue {
}
