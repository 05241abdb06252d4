package app.core;

// Stand-in under an obfuscated name for Compose's ContentScale constants some files read: b is Fit.
public final class ay0 {
    public static final ScaleMode b = ScaleMode.FIT;

    private ay0() {
    }
}
