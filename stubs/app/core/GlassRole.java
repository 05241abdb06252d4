package app.core;

// Stand-in for the kind of glass a surface is drawn with (a key button, a control bar or a dialog's card); only
// the renderer used it.
public enum GlassRole {
    Key,
    Control,
    Pane
}
