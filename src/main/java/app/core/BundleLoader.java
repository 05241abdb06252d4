package app.core;

/** A class of the app whose class loader reads bundles, so the app's parcelables in them resolve. */
public final class BundleLoader {
    private BundleLoader() {
    }
}
