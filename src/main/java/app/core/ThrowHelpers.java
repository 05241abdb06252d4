/*
 * Serves two roles. Static helpers build a message with a StringBuilder and always throw.
 * Instances implement several single-method interfaces, and the kind byte selects each method's
 * behaviour: cache key, listener dispatch, ONNX Runtime provider options creation, extractor
 * choice, and building a token result from a task response.
 */
package app.core;

import app.core.b56;
import app.core.dd1;
import app.core.er4;
import app.core.f65;
import app.core.gl;
import app.core.hp6;
import app.core.iz6;
import app.core.je4;
import app.core.js2;
import app.core.n24;
import app.core.n74;
import app.core.oe5;
import app.core.qs;
import app.core.qy1;
import app.core.r44;
import app.core.th5;
import app.core.u42;
import app.core.x75;
import app.core.y81;
import app.core.zw0;

import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtProviderOptions;
import ai.onnxruntime.providers.OrtCUDAProviderOptions;
import ai.onnxruntime.providers.OrtTensorRTProviderOptions;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class ThrowHelpers implements zw0, n74, js2, qy1, dd1, OrtProviderOptions.OrtProviderSupplier, SuccessContinuation, CacheKeyFactory {
    public final byte kind;

    public ThrowHelpers(byte b) {
        this.kind = b;
    }

    /**
     * The th5 argument is not stored and only fixes the kind at 6.
     */
    public ThrowHelpers(th5 ignored) {
        this.kind = (byte) 6;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * Appends i to the caller's builder, mutating it, and throws with the result. For example, a
     * builder holding "index " with i 5 gives "index 5".
     */
    public static void throwIntArgument(int i, StringBuilder sb) {
        sb.append(i);
        String string = sb.toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalStateTwo(Object obj, Object obj2, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentObj(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The parts are joined in order with no separators. For example, ("x", 1, "y", 2L) gives
     * "x1y2".
     */
    public static void throwIllegalArgumentMixed(String str, int i, Object obj, long j) {
        String string = new StringBuilder(str).append(i).append(obj).append(j).toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalStateMixed(String str, int i, Object obj, Object obj2) {
        String string = new StringBuilder(str).append(i).append(obj).append(obj2).toString();
        throw new IllegalStateException(string);
    }

    public static void throwIllegalStateFour(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String string = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalStateException(string.toString());
    }

    /**
     * The given Throwable is kept as the cause.
     */
    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    /**
     * Appends both objects to the caller's builder before throwing, so the builder is modified.
     */
    public static void throwIllegalArgumentBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        String string = sb.toString();
        throw new IllegalArgumentException(string.toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        String string = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(string.toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        String string = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(string.toString());
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        String string = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(string);
    }

    public static void throwIllegalStateConcat(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgumentConcat(Object obj, String str) {
        String string = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(string);
    }

    @Override
    public String buildCacheKey(DataSpec value) {
        // Kind 28 is the stream cache's key and every other kind the player cache's; both are the track's key
        // (MediaRegistry.trackKey, which PlaybackService hands both caches).
        switch (this.kind) {
            case 28:
                return MediaRegistry.trackKey(value);
            default:
                return MediaRegistry.trackKey(value);
        }
    }

    @Override
    public void accept(Object obj) {
        // obj must be an x75. Kinds 0 to 3 call z, stop, X and a in that order, and any other kind
        // calls n.
        byte b = this.kind;
        x75 listener = (x75) obj;
        switch (b) {
            case 0:
                listener.z();
                break;
            case 1:
                listener.stop();
                break;
            case 2:
                listener.X();
                break;
            case 3:
                listener.a();
                break;
            default:
                listener.n();
                break;
        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void c(oe5 value) {
    }

    @Override
    public long create() throws OrtException {
        // Kind 20 creates through OrtNatives.create with the CUDA options class, and every other
        // kind uses the TensorRT one.
        switch (this.kind) {
            case 20:
                return OrtNatives.create(OrtCUDAProviderOptions.class);
            default:
                return OrtNatives.create(OrtTensorRTProviderOptions.class);
        }
    }

    @Override
    public Extractor[] d() {
        // Kind 9 returns a single je4 built from hp6.r and 16, and every other kind returns a
        // single er4.
        switch (this.kind) {
            case 9:
                return new Extractor[]{new je4(hp6.r, 16)};
            default:
                return new Extractor[]{new er4()};
        }
    }

    @Override
    public boolean g(int i, int i2, int i3, int i4, int i5) {
        // Returns true when i2 to i4 match one of two fixed triples and either i5 matches that
        // triple's fourth value or i equals 2. For example, (2, 67, 79, 77, 0) gives true.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override
    public Object i(n24 host, r44 caller, int i) {
        // host.e is read before host.F(caller) runs. The getClass call throws NullPointerException
        // if it was null.
        f65 pending = host.e;
        host.F(caller);
        pending.getClass();
        // The result is the same for every i.
        return qs.N(new b56(-6));
    }

    @Override
    public Task then(Object obj) {
        // Turns the response into a completed Task holding a y81 of lifetime in ms, the current
        // time and the token. An uncaught ClassCastException occurs if obj is not a gl.
        gl response = (gl) obj;
        u42.A(response);
        String token = response.a;
        long ttlMillis;
        try {
            // Every "s" is stripped and the rest is read as seconds. For example, "3600s" gives
            // 3600000 ms.
            ttlMillis = (long) (Double.parseDouble(response.b.replace("s", "")) * 1000.0d);
        } catch (NumberFormatException e) {
            // When the duration does not parse, the lifetime comes from the exp minus iat claims
            // read from the token's map, multiplied by 1000.
            Map claims = iz6.e(token);
            long issuedAt = y81.c("iat", claims);
            ttlMillis = (y81.c("exp", claims) - issuedAt) * 1000;
        }
        return Tasks.forResult(new y81(ttlMillis, System.currentTimeMillis(), token));
    }
}
