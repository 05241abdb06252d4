package app.core;

// Stand-in for Compose's HapticFeedback under the name HomeScreenKt's recent searches read LocalHapticFeedback as
// (HapticFeedback is one; its chips tick with it).
public interface ThemeColors2 {
}
