package app.core;

// Stand-in for a node updater (the block of Compose's Updater.set): invoke(node, value) applies value to node.
public interface Key2 extends NodeSetter, hi {
}
