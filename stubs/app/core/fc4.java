package app.core;

// Stand-in for Compose's Modifier.Node under its raw name (the node an lc4 element makes).
public abstract class fc4 {
}
