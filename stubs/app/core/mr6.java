package app.core;

// Stand-in for Compose's TailModifierNode under its raw name: the last node of a layout node's chain.
public class mr6 extends fc4 {
}
