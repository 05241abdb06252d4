package app.core;

import app.core.j95;
import app.core.k01;
import app.core.k87;
import app.core.py0;
import app.core.tq6;
import app.core.wi4;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
   public final byte kind;
   public final wi4 visible;
   public final AppContainer scope;
   public final PlayerState3 gestureState;
   public final AnimatedFloat callback;
   public final wi4 state;

   public PointerHandler(wi4 visible, AppContainer scope, PlayerState3 gestureState, AnimatedFloat callback, wi4 state, byte kind) {
      this.kind = kind;
      this.visible = visible;
      this.scope = scope;
      this.gestureState = gestureState;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public Object invoke(j95 pointerScope, py0 continuation) {
      byte kind = this.kind;
      k01 suspended = k01.COROUTINE_SUSPENDED;
      Object result = k87.a;
      // Both kinds run the same steps and differ only in the kind byte passed to
      // PlaybackSpeedSync.
      switch(kind) {
         case 0: {
            wi4 visible = this.visible;
            // visible is read once on entry; while it is false, nothing is awaited and unit is
            // returned.
            if ((Boolean)visible.getValue()) {
               PlaybackSpeedSync sync = new PlaybackSpeedSync(this.scope, this.gestureState, visible, this.callback, this.state, null, (byte)0);
               Object outcome = ((tq6)pointerScope).s1(sync, continuation);
               // Only the suspended marker is passed up; any other result from s1 becomes unit.
               if (outcome == suspended) {
                  result = outcome;
               }
            }

            return result;
         }
         default: {
            wi4 visible = this.visible;
            if ((Boolean)visible.getValue()) {
               PlaybackSpeedSync sync = new PlaybackSpeedSync(this.scope, this.gestureState, visible, this.callback, this.state, null, (byte)1);
               Object outcome = ((tq6)pointerScope).s1(sync, continuation);
               if (outcome == suspended) {
                  result = outcome;
               }
            }

            return result;
         }
      }
   }
}
