package app.core;

import android.content.Context;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Prefetches every track's artwork at 1080, in list order. */
public final class ArtworkPreloadTask extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final List tracks;
    public final Context context;

    public ArtworkPreloadTask(List tracks, Context context, Continuation completion) {
        super(2, completion);
        this.tracks = tracks;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        int size = this.tracks.size();
        for (int i = 0; i < size; i++) {
            ImageUtils.Companion.preload(1080, this.context, ((Track) this.tracks.get(i)).artwork.urlForSize(1080));
        }
        return kotlin.Unit.INSTANCE;
    }
}
