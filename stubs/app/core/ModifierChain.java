package app.core;

// Stand-in for androidx.compose.ui.Modifier under the name ContentLayoutFunction types a built chain by (Modifier2 is one).
public interface ModifierChain extends UiModifier {
}
