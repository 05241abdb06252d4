package app.core;

// Stand-in for Compose's RenderEffect under its raw name, as a graphics layer scope (uj2.X0) takes one; no file
// shows its members.
public abstract class dn5 {
}
