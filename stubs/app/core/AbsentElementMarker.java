package app.core;

// Stand-in for kotlinx-serialization-json's internal JsonElementMarker as ReceiverDispatcher kind 2 reads it (the
// served library keeps it internal): whether the element just checked is a non-optional nullable one, read as null
// when absent.
public final class AbsentElementMarker {
    public boolean unmarkedNull;
}
