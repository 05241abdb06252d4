package app.core;

// Stand-in for media3's SessionCommand: a command a controller may be allowed to send (ControllerRegistry.hasCommand).
public final class CommandSpec {
}
