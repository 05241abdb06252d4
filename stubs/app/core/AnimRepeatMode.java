package app.core;

// Stand-in for androidx.compose.animation.core.RepeatMode under the name the player files use.
public enum AnimRepeatMode {
    Restart, Reverse
}
