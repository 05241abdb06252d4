package app.core;

// Stand-in for the glass renderer's tint (the colour wash a glass surface lays over its backdrop); it draws nothing.
public final class Tint {
}
