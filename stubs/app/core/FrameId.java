package app.core;

// Stand-in for the controller's own binder as a media3 controller names itself in its session commands (SurfaceCallback
// passes it along as its caller); no file reads its members.
public final class FrameId {
}
