package app.core;

// Stand-in for Firebase Auth's AuthCredential: a sign-in credential that parcels like Play services' safe parcelables.
public abstract class BaseAuthCredential extends ParcelableBase {
}
