package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's DrawScope under its raw name: a() its size; x records a block into a layer at the scope's
// size (DrawScope.record, LambdaDispatcher kind 7), h0 draws an arc and V0 a line with their other arguments defaulted
// (DrawingScope's drawArc and drawLine).
public interface eo1 extends DrawingScope {
    default long a() {
        return getSize();
    }

    static void x(ForwardingDrawScope scope, NavigateAction layer, Function1 block) {
        scope.recordLayer(scope.getSize(), block, layer);
    }

    static void h0(eo1 scope, long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size,
                   StrokeStyle style, int mask) {
        DrawingScope.drawArc(scope, color, startAngle, sweepAngle, useCenter, topLeft, size, style, mask);
    }

    static void V0(eo1 scope, long color, long start, long end, float strokeWidth, int mask) {
        DrawingScope.drawLine(scope, color, start, end, strokeWidth, mask);
    }
}
