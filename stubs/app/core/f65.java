package app.core;

// Stand-in under an obfuscated name for the state a media session holds in its field e (read by
// ThrowHelpers' session task, which needs it set).
public class f65 {
}
