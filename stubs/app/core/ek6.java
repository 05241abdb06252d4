package app.core;

// Stand-in for androidx.compose.runtime.State under the obfuscated name some files hold states by; the collected
// and remembered states (BaseState.Collected, ParcelableState) are ones.
public interface ek6 {
    Object getValue();
}
