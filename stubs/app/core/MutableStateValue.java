package app.core;

// Stand-in for androidx.compose.runtime.MutableState under the name ReportPage holds its states by; the remembered
// states (ParcelableState) are ones.
public interface MutableStateValue extends wi4, StateValue {
}
