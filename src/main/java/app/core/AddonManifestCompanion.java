package app.core;

/**
 * Companion of AddonManifest; declares nothing of its own.
 */
public final class AddonManifestCompanion {
}
