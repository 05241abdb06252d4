package app.core;

// Stand-in for Compose's MutableInteractionSource under its raw name (the keep layer's pile): where the clickable reports
// its presses; nothing draws an indication here.
public final class xh4 {
    public final PressSource presses = new PressSource();
}
