package app.core;

// Stand-in for media3's ControllerInfo as ApplyStateTask hands it on: the controller a play request comes from.
public final class ApplyState {
}
