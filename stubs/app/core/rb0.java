package app.core;

// Stand-in under an obfuscated name for media3's DataSource, as its DASH chunk index loading takes it (the tree's DataSource).
public interface rb0 extends androidx.media3.datasource.DataSource {
}
