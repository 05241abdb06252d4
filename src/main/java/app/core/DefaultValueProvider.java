/*
 * Acts as a parameterless factory whose result is picked by the byte given at construction. The
 * results are random numbers or UUIDs, list serializers, errors for absent composition locals, a
 * fixed test tag, or a dispatcher context tied to the main thread's frame callbacks. Indexes 19 to
 * 23 throw instead of returning. Any index outside 0 to 27 yields k87.a.
 */
package app.core;

import a.o.DoubleSerializer;
import app.core.k87;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Default value factories, selected by index. Kinds 2 to 18 are list serializers: the AETHER file's
 * playlists (2), songs (3, 4), a song's artists (5) and artwork (6), StoredAnalysis's lists (7 to 15),
 * lists of doubles (16, 17) and of an artwork's sizes (18); no file asks for 2 to 4 or 16 to 18.
 */
public final class DefaultValueProvider implements ClickAction {
    public final byte $switch;
    public DefaultValueProvider(byte id) { this.$switch = id; }

    @Override
    public final Object invoke() {
        Object nothing = k87.a;
        switch ($switch) {
            // nextInt(2147418112) gives 0 to 2147418111. Adding 65536 moves the range to 65536 to
            // 2147483647, so the result is at least 65536 and never passes Integer.MAX_VALUE.
            case 0: return Random.Default.nextInt(2147418112) + 65536;
            // Returns the UUID as a string here; cases 24 and 26 return the UUID object itself.
            case 1: return UUID.randomUUID().toString();
            // Indexes with the same element serializer still build a separate ArrayListSerializer
            // on every call.
            case 2: return new ArrayListSerializer(PlaylistDtoSerializer.INSTANCE);
            case 3: return new ArrayListSerializer(SongDtoSerializer.INSTANCE);
            case 4: return new ArrayListSerializer(SongDtoSerializer.INSTANCE);
            case 5: return new ArrayListSerializer(NamedDtoSerializer.INSTANCE);
            case 6: return new ArrayListSerializer(PictureDtoSerializer.INSTANCE);
            case 7: return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            case 8: return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            case 9: return new ArrayListSerializer(StoredCandidate.Companion.serializer());
            case 10: return new ArrayListSerializer(StoredCandidate.Companion.serializer());
            case 11: return new ArrayListSerializer(StoredCurvePoint.Companion.serializer());
            case 12: return new ArrayListSerializer(StoredCurvePoint.Companion.serializer());
            case 13: return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            case 14: return new ArrayListSerializer(StoredWindow.Companion.serializer());
            case 15: return new ArrayListSerializer(StoredWindow.Companion.serializer());
            case 16: return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            case 17: return new ArrayListSerializer(DoubleSerializer.INSTANCE);
            case 18: return new ArrayListSerializer(SizeDtoSerializer.INSTANCE);
            // Indexes 19 to 23 throw with the name of the absent CompositionLocal, so a read with
            // no provider fails at once instead of yielding a value.
            case 19: throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
            case 20: throw new IllegalStateException("CompositionLocal LocalContext not present");
            case 21: throw new IllegalStateException("CompositionLocal LocalImageVectorCache not present");
            case 22: throw new IllegalStateException("CompositionLocal LocalResourceIdCache not present");
            case 23: throw new IllegalStateException("CompositionLocal LocalView not present");
            case 24: return UUID.randomUUID();
            case 25: return "DEFAULT_TEST_TAG";
            case 26: return UUID.randomUUID();
            case 27: {
                // Choreographer.getInstance returns the calling thread's own choreographer. Off
                // the main thread, mainChoreographer is used so the main thread's instance is
                // obtained.
                Choreographer choreographer = Looper.myLooper() == Looper.getMainLooper() ? Choreographer.getInstance() : mainChoreographer();
                // An async handler's messages are not held back by synchronization barriers.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                UiFrameDispatcher uiDispatcher = new UiFrameDispatcher(choreographer, handler);
                // Drawing.combine joins the dispatcher with its own frame clock into the returned
                // value.
                return Drawing.combine(uiDispatcher, uiDispatcher.frameClock);
            }
            // Unknown indexes return k87.a rather than throwing.
            default: return nothing;
        }
    }

    /** The main thread's choreographer, fetched on the main thread (off it, the caller waits). */
    private static Choreographer mainChoreographer() {
        try {
            // runBlocking blocks the calling thread until the main dispatcher has run the lambda,
            // so the main thread must be free to run it.
            return (Choreographer) BuildersKt.runBlocking(Dispatchers.getMain(), (scope, continuation) -> Choreographer.getInstance());
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
