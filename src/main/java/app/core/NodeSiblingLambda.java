/*
 * Input handler for a node row: whatever event arrives, each call sets the captured node's pressed
 * flag to true and returns unit, and nothing here ever sets it back.
 */
package app.core;

import java.util.List;

/** Kind 16: a node row's input handler; a press marks the row pressed. */
public final class NodeSiblingLambda implements ValueAction {
    public final DrawNode node;
    public final List siblings;
    public final DrawContext context;
    public final ThemeValues theme;
    public final byte kind;

    public NodeSiblingLambda(DrawNode node, List siblings, DrawContext context, ThemeValues theme, byte kind) {
        this.node = node;
        this.siblings = siblings;
        this.context = context;
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        this.node.rowState.pressed.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
