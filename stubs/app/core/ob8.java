package app.core;

// Stand-in under the raw name SyncService (the measurement service interface) gives it: an event parcel that is logged, or whose bytes are read. Play services'
// measurement service is not on this device, so nothing is ever sent or read through it.
public final class ob8 {
}
