package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker under the name some coroutine bodies read.
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
