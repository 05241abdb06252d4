package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's DrawScope.record(layer, block) under the raw name a cached layer's drawing calls
// (LambdaDispatcher kind 7): records block into the layer at the scope's size.
public final class eo1 {
    private eo1() {
    }

    public static void x(ForwardingDrawScope scope, NavigateAction layer, Function1 block) {
        scope.recordLayer(scope.getSize(), block, layer);
    }
}
