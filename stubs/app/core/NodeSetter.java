package app.core;

// Stand-in for a node updater under the name some files declare it with (the block of Compose's Updater.set):
// invoke(node, value) applies value to node. Key2 is one.
public interface NodeSetter extends EffectFunction {
}
