package app.core;

// Stand-in for Compose's MutableState under the name PlaybackComposable declares its states with (a SettableValue,
// as StateCallback takes its error state).
public interface StateRef extends SettableValue {
}
