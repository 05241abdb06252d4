package app.core;

import android.graphics.Canvas;
import android.graphics.Mesh;
import android.graphics.Paint;

import java.util.List;

import kotlin.Unit;

/**
 * The section list's leading item (SuspendLambda3 kind 8) and the mesh wave's drawing (kind 14): its outline, then
 * its layers, all in one paint.
 */
public final class DrawHelpers {
    /** The item ahead of a section list's rows: a 16 dp gap. */
    public static final ComposableLambdaImpl LEADING_ITEM = new ComposableLambdaImpl(-1189203450, false, (ComposableFunction3) (scope, composer, changed) -> {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int dirty = (Integer) changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 17) != 16)) {
            MathUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 16.0F));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    private DrawHelpers() {
    }

    /** Strokes or fills the wave's outline (a path PathFactory made) in paint. */
    public static void drawShape(Canvas canvas, Paint paint, IconPath outline) {
        canvas.drawPath(((MoveOp) outline).path, paint);
    }

    /** Draws each layer mesh, in order, with its colours multiplied by paint's. */
    public static void drawLayers(Canvas canvas, Paint paint, List layers) {
        for (Object layer : layers) {
            PlatformHelpers.drawMesh(canvas, (Mesh) layer, paint);
        }
    }
}
