package app.core;

// Stand-in under an obfuscated name for the slot map fq3 keeps its entries in (g: the entry under a key, or null).
public interface qi4 {
    Object g(Object key);
}
