package app.core;

// Stand-in for Compose's PointerInputScope under the name SectionRenderer's tap holds its pointer node by; every
// PointerInputNodeBase and the gesture areas' PointerScope are.
public interface InputScope {
}
