package app.core;

// Stand-in under the raw name SyncService (the measurement service interface) gives it: the app metadata parcel that names the calling app in each call. Play services'
// measurement service is not on this device, so nothing is ever sent or read through it.
public final class j19 {
}
