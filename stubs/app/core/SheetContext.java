package app.core;

// Stand-in for androidx.compose.animation.AnimatedContentTransitionScope: what a transition spec receives.
public class SheetContext {
}
