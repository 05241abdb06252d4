package app.core;

// Stand-in under an obfuscated name for media3's Format as a DASH representation carries it: o, its container MIME type.
public final class tb2 {
    public final String o;

    public tb2(String containerMimeType) {
        this.o = containerMimeType;
    }
}
