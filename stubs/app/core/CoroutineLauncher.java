package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// Stand-in for kotlinx.coroutines' launch(scope, context, block) with its defaults mask, under the name
// ScrollMeasurePolicy calls it by: CollectionUtils.launch.
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return CollectionUtils.launch(scope, context, block, defaults);
    }
}
