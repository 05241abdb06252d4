package app.core;

// Stand-in for androidx.compose.animation.core.Easing under the name VerseListComposable types it by (EasingCurve is one).
public interface TimeBase {
}
