package app.core;

// Stand-in for the kind of glass a surface is drawn with (a key button or a control bar); only the renderer used it.
public enum GlassRole {
    Key,
    Control
}
