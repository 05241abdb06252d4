package app.core;

// Stand-in for Compose's MutableIntState under the name UiBlock reads a chosen index or a minutes count by.
public interface CounterState extends MutableIntState {
}
