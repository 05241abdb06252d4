/*
 * Pointer input handler that starts press detection only if the first state reads false and either
 * the enabled flag or the second state is true. Otherwise it returns Unit at once. Detection gets
 * a press-start handler bound to the third state, and a playback callback built from the context,
 * activity, third and fourth states and the animated value. A suspended result from detection is
 * returned as is, so the coroutine resumes there later.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LongPressHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final SettableValue first;
    public final SettableValue second;
    public final SettableValue third;
    public final Context context;
    public final Activity activity;
    public final SettableValue fourth;
    public final AnimatedFloat scope;
    
    public LongPressHandler(final boolean b, final SettableValue first, final SettableValue second, final SettableValue third, final Context context, final Activity activity, final SettableValue fourth, final AnimatedFloat scope) {
        this.enabled = b;
        this.first = first;
        this.second = second;
        this.third = third;
        this.context = context;
        this.activity = activity;
        this.fourth = fourth;
        this.scope = scope;
    }
    
    @Override
    public final Object invoke(final Object pointerScope, final Continuation continuation) {
        final Threshold threshold = (Threshold) pointerScope;
        // Breaking out of this block skips detection and falls through to returning Unit.
        Label_0082: {
            if (!PlayerScreenKt.readBooleanState(this.first)) {
                if (!this.enabled) {
                    // The second state is read only when the flag is false, so a true flag skips
                    // that read.
                    if (!(boolean)this.second.getValue()) {
                        break Label_0082;
                    }
                }
                final SettableValue third = this.third;
                final Object result = VoiceQuery.detectPress(threshold, new PressStartHandler(threshold, third, (byte)0), new PlaybackLambda(this.context, this.activity, third, this.fourth, this.scope, (byte)3), continuation);
                // Passing the suspend marker back keeps this call suspended until detection
                // finishes.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
