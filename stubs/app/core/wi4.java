package app.core;

// Stand-in for androidx.compose.runtime.MutableState under the obfuscated name the track menu holds its sheet states by;
// the remembered states (ParcelableState) are ones. T names the value's type where a Kotlin file gives it (wi4<Boolean>).
public interface wi4<T> extends SettableValue {
}
