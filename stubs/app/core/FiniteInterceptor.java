package app.core;

// Stand-in for androidx.compose.animation.core.FiniteAnimationSpec: an animation spec (Interceptor) that ends.
public interface FiniteInterceptor extends Interceptor {
}
