/*
 * Coroutine block that builds transition meshes between two bitmaps. create copies the captured
 * bitmaps, packed size, progress and direction into a new instance bound to the given
 * continuation. invoke does the same and runs invokeSuspend on that instance, which rethrows a
 * failed result and then returns the value of a single HilbertMeshBuilder.buildMeshes call.
 */
package app.core;

import android.graphics.Bitmap;

public final class TransitionContinuation extends SuspendLambdaBase implements EffectFunction {
    public final Bitmap from;
    public final Bitmap to;
    public final long sizePacked;
    public final float progress;
    public final boolean reverse;

    public TransitionContinuation(Bitmap bitmap, Bitmap bitmap2, long j, float f, boolean z, py0 continuation) {
        super(2, continuation);
        this.from = bitmap;
        this.to = bitmap2;
        this.sizePacked = j;
        this.progress = f;
        this.reverse = z;
    }

    @Override
    public final py0 create(Object obj, py0 continuation) {
        // Each start gets a fresh instance carrying the same captured arguments, so this object's
        // fields are never changed.
        return new TransitionContinuation(this.from, this.to, this.sizePacked, this.progress, this.reverse, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransitionContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (py0) obj2)).invokeSuspend(k87.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HilbertMeshBuilder hilbertMeshBuilder = RippleMeshSpecs.Companion;
        // For example, width 1080 and height 1920 pack as (1080L << 32) | 1920. Shifting right by
        // 32 recovers 1080, and masking with 4294967295L recovers 1920.
        long j = this.sizePacked;
        // progress is passed twice: once scaled by 3.1 (0.5 gives 1.55) and once unchanged, beside
        // the fixed values 0.6 and 1.15.
        float f = this.progress;
        hilbertMeshBuilder.getClass();
        // sizePacked holds the width in the high 32 bits and the height in the low 32 bits.
        return HilbertMeshBuilder.buildMeshes(this.from, this.to, (int) (j >> 32), (int) (j & 4294967295L), 3.1f * f, 0.6f, 1.15f, f, this.reverse);
    }
}
