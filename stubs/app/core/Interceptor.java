package app.core;

// Stand-in for androidx.compose.animation.core.AnimationSpec as the spec files declare it under this name: a spec
// that, given the converter between its values and vectors (ClickHandlers, Compose's TwoWayConverter), makes
// the animation over vectors (Response2).
public interface Interceptor extends AnimSpec {
    Response2 transform(ClickHandlers converter);
}
