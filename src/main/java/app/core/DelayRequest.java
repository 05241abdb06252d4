package app.core;

import androidx.media3.session.MediaController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.internal.ZipEntry;

/**
 * A one-argument action chosen by kind: kinds 1 and 2 start playback on the media controller, kind 9
 * describes a pipeline stage (QueryPipeline.toString), kind 5 names a top artist (the listening story's
 * loyalty caption, ListeningStoryLambda), kind 18 keeps the archive entries that are not
 * class files (ComputeTask kind 26's class-path archives), kind 8 hands a frame's time back (ProgressAnimator2's frame wait).
 */
public final class DelayRequest implements ComposeFunction<Object, Object>, Function1<Object, Object> {
    public final byte kind;

    public DelayRequest(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 1:
            case 2:
                ((MediaController) argument).play();
                return Unit.INSTANCE;
            case 5:
                return ((QueueItem) argument).name;
            case 8:
                return argument;
            case 9:
                return ((DataSourceFactory) argument).describe();
            case 18:
                String path = ((ZipEntry) argument).getCanonicalPath().toString();
                return !path.regionMatches(true, path.length() - 6, ".class", 0, 6);
            default:
                throw new IllegalStateException("DelayRequest kind " + kind);
        }
    }
}
