package app.core;

// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource: where a control's presses
// are reported for its indication; nothing draws them here.
public final class PressSource {
}
