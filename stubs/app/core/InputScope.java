package app.core;

// Stand-in for Compose's PointerInputScope under the name SectionRenderer's tap holds its pointer node by; every
// PointerInputNodeBase is one.
public interface InputScope {
}
