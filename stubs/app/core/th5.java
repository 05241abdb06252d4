package app.core;

// Stand-in under an obfuscated name for the value ThrowHelpers' kind-6 constructor takes (and never reads).
public class th5 {
}
