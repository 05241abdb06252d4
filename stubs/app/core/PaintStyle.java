package app.core;

// Stand-in for Compose's DrawStyle: how shapes and text are painted (DefaultDrawStyle.FILL fills them).
public class PaintStyle {
}
