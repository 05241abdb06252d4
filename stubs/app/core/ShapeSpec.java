package app.core;

// Stand-in for Compose's Shape under the name the player's screens hand an outline on with (PlayerControls, the shadow element, a layer's shape).
public interface ShapeSpec extends ShapeState {
}
