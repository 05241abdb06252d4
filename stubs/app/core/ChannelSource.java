package app.core;

// Stand-in for androidx.compose.animation.core's AnimationSpec under the name the tween files implement: it makes
// the vectorized animation (Response2) for values that the converter turns into vectors.
public interface ChannelSource extends AnimSpec {
    Response2 create(ClickHandlers converter);
}
