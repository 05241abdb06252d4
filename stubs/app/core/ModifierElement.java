package app.core;

// Stand-in for androidx.compose.ui.Modifier under the name ContentLayoutFunction types its empty start (Padding.NONE) by.
public interface ModifierElement extends UiModifier {
}
