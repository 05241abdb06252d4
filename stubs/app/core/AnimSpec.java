package app.core;

// Stand-in for androidx.compose.animation.core.AnimationSpec under the name the files declare specs with;
// the float specs (FloatSpec: springs, tweens) are its kinds.
public interface AnimSpec {
}
