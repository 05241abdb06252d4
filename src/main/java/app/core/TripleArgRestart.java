/*
 * Composes a draw node's content again: the node, context and siblings captured at construction go
 * back to NavTreeKt.DrawNodeContent with whatever composer each call supplies.
 */
package app.core;

import java.util.List;

/** Kind 11: DrawNodeContent's restart block. */
public final class TripleArgRestart implements EffectFunction {
    public final byte kind;
    public final int flags;
    public final DrawNode node;
    public final DrawContext context;
    public final List siblings;

    public TripleArgRestart(byte kind, int flags, DrawNode node, DrawContext context, List siblings) {
        this.kind = kind;
        this.flags = flags;
        this.node = node;
        this.context = context;
        this.siblings = siblings;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument is ignored; the stored flags get their lowest bit set before
        // VoiceFilter.updateChangedFlags turns them into this call's flags.
        NavTreeKt.DrawNodeContent(this.node, this.context, this.siblings, (Composer) composer, VoiceFilter.updateChangedFlags(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
