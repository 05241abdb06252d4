package app.core;

// Stand-in for androidx.compose.runtime.IntState (a read-only observable int) under the name BootScreen and SectionItems
// read; MutableIntState is one.
public interface IntState {
    int getIntValue();

    /** The value, as some files call it (a call, not the property). */
    default int intValue() {
        return getIntValue();
    }
}
