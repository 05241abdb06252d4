package app.core;

// Stand-in for Compose's Shape under the name the player's controls layer keeps its sheet outline by (PlayerControls' controlsShape).
public interface ShapeState extends Shape {
}
