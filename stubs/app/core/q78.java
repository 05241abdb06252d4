package app.core;

// Stand-in under the raw name SyncService (the measurement service interface) gives it: the status parcel the service answers getStatus with. Play services'
// measurement service is not on this device, so nothing is ever sent or read through it.
public final class q78 {
}
