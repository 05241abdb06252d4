package app.core;

// Stand-in: KeyHashUpdater's key-hash step under the name the now-playing screen calls (KeyHashes.update).
public final class KeyHashes extends KeyHashUpdater {
    private KeyHashes() {
    }
}
