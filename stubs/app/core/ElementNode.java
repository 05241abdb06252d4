package app.core;

// Stand-in for Compose's Modifier.Node under the name the offset and element files give it.
public class ElementNode extends ModifierNode {
}
