package app.core;

import app.core.cb;
import app.core.eb;
import app.core.gb;
import app.core.j9;
import app.core.jz2;
import app.core.k87;
import app.core.m9;
import app.core.o9;
import app.core.q9;
import app.core.rh;
import app.core.xk1;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

/** Default value factories, selected by index. */
public final class DefaultValueProvider implements ClickAction {
    public final byte $switch;
    public DefaultValueProvider(byte id) { this.$switch = id; }

    @Override
    public final Object invoke() {
        k87 nothing = k87.a;
        switch ($switch) {
            case 0: return RandomHolder.INSTANCE.random().nextInt(2147418112) + 65536;
            case 1: return UUID.randomUUID().toString();
            case 2: return new SerializerHolder(o9.a_3);
            case 3: return new SerializerHolder(q9.a_3);
            case 4: return new SerializerHolder(q9.a_3);
            case 5: return new SerializerHolder(j9.a_3);
            case 6: return new SerializerHolder(m9.a_3);
            case 7: return new SerializerHolder(xk1.a_3);
            case 8: return new SerializerHolder(xk1.a_3);
            case 9: return new SerializerHolder(cb.a_3);
            case 10: return new SerializerHolder(cb.a_3);
            case 11: return new SerializerHolder(gb.a_3);
            case 12: return new SerializerHolder(gb.a_3);
            case 13: return new SerializerHolder(xk1.a_3);
            case 14: return new SerializerHolder(eb.a_3);
            case 15: return new SerializerHolder(eb.a_3);
            case 16: return new SerializerHolder(xk1.a_3);
            case 17: return new SerializerHolder(xk1.a_3);
            case 18: return new SerializerHolder(jz2.a_3);
            case 19: MissingLocal.fail("LocalConfiguration"); throw null;
            case 20: MissingLocal.fail("LocalContext"); throw null;
            case 21: MissingLocal.fail("LocalImageVectorCache"); throw null;
            case 22: MissingLocal.fail("LocalResourceIdCache"); throw null;
            case 23: MissingLocal.fail("LocalView"); throw null;
            case 24: return UUID.randomUUID();
            case 25: return "DEFAULT_TEST_TAG";
            case 26: return UUID.randomUUID();
            case 27: {
                Choreographer choreographer = Looper.myLooper() == Looper.getMainLooper() ? Choreographer.getInstance() : (Choreographer) DrawPath.runBlocking(DispatcherHolder.context, new BlockingCallback(2, null, (byte) 0));
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                rh uiDispatcher = new rh(choreographer, handler);
                return CompositionSource.plus(uiDispatcher, uiDispatcher.I);
            }
            default: return nothing;
        }
    }
}
