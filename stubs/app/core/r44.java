package app.core;

// Stand-in under an obfuscated name for the media session's controller record as session tasks receive it.
public class r44 {
}
