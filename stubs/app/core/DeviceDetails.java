package app.core;

// Stand-in for media3's DeviceInfo as a player event carries it.
public class DeviceDetails {
}
