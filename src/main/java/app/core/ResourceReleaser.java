/*
 * Wraps a ForwardingDrawScope in a Function1 over a DrawScope that draws the wrapped content
 * nodes. The type byte chooses whether they are drawn at full size or scaled to a quarter.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceReleaser implements Function1 {
    public final ForwardingDrawScope task;
    public final byte type;

    public ResourceReleaser(ForwardingDrawScope task, byte type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        ForwardingDrawScope task = this.task;
        // The cast runs before the switch, so every type fails on an argument that is not a
        // DrawScope. Types 1 and up also throw on null through getClass.
        DrawScope scope = (DrawScope) obj;
        switch (type) {
            case 0:
                task.drawContentNodes();
                return unit;

            case 1: {
                scope.getClass();
                task.drawContentNodes();
                return unit;
            }

            case 2: {
                scope.getClass();
                task.drawContentNodes();
                return unit;
            }

            case 3: {
                scope.getClass();
                task.drawContentNodes();
                return unit;
            }

            default: {
                scope.getClass();
                DrawingContext drawContext = scope.getDrawContext();
                // Saves draw state and canvas and scales by 0.25 around 0L. It then restores
                // through DrawStates.restore in finally, even if drawing throws.
                long count = drawContext.save();
                drawContext.getCanvas().save();

                try {
                    ((CanvasTransform) drawContext.transform).scale(0.25f, 0.25f, 0L);
                    task.drawContentNodes();
                } finally {
                    DrawStates.restore(drawContext, count);
                }

                return unit;
            }
        }
    }
}
