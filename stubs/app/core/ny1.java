package app.core;

// Stand-in under an obfuscated name for media3's Extractor (the tree's Extractor), as DASH's chunk index loading makes one.
public interface ny1 extends Extractor {
}
