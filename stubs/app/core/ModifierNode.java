package app.core;

// Stand-in for Compose's Modifier.Node under the name the element files give it (fc4 under its raw name).
public abstract class ModifierNode extends fc4 {
}
