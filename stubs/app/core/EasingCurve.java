package app.core;

// Stand-in for androidx.compose.animation.core.Easing: a fraction of the time to a fraction of the way.
public interface EasingCurve extends kotlin.jvm.functions.Function1<Float, Float>, TimeBase {
}
