package app.core;

// Stand-in for androidx.compose.animation.AnimatedContentScope: the scope AnimatedContent hands its content.
public class StepContent {
}
