package app.core;

// Stand-in for media3's HLS media playlist ServerControl (what the server lets a client skip, block on or preload);
// MediaPlaylist only keeps it, and no file reads its members.
public final class ServerControl {
}
