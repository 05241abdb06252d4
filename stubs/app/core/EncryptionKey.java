package app.core;

// Stand-in for the encryption data an HLS media playlist carries under the name MediaPlaylist gives it; it only keeps
// it, and no file reads its members.
public final class EncryptionKey {
}
