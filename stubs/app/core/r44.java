package app.core;

// Stand-in under an obfuscated name for the media session's controller record as session tasks receive it: c is the
// controller's interface version.
public class r44 {
    public int c;
}
