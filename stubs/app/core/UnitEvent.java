// Stand-in for the UI runtime's Unit node updaters (a node update applied with Unit); replaces the toolkit's kinded updater class.
package app.core;

import kotlin.Unit;

public final class UnitEvent implements EffectFunction<Object, Object, Object> {
    public final byte kind;

    public UnitEvent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        switch (kind) {
            case 9:
                // Kind 9 follows the node's key-hash update and changes nothing on the node.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("UnitEvent kind " + kind);
        }
    }
}
