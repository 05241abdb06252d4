package app.core;

// Stand-in for Compose's State<Int> under the name DrawLambda's song list takes its visible count by (read through
// getValue, as a FloatState is).
public interface IntValueState extends FloatState {
}
