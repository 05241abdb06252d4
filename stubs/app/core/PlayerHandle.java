package app.core;

// Stand-in for media3's Player as onEvents names it.
public class PlayerHandle {
}
