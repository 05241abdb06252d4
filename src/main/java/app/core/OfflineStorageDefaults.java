package app.core;

/** Sizes of the main screen's keep items. */
public final class OfflineStorageDefaults {
    // The side of a keep item's square, in dp.
    public static final float itemSize = 56.0F;

    private OfflineStorageDefaults() {
    }
}
