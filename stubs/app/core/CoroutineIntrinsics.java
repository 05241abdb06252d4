package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in name for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED: what a suspend function returns when it suspended.
public final class CoroutineIntrinsics {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineIntrinsics() {
    }
}
