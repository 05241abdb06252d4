package app.core;

// Stand-in for media3's Metadata as a player event carries it.
public class MetadataPacket {
}
