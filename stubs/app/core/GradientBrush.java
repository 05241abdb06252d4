package app.core;

// Stand-in for androidx.compose.ui.graphics.Brush under the name the now-playing screen declares its gradients with.
public interface GradientBrush {
}
