/*
 * Supplies a pointer-input block whose behaviour depends on kind and on which constructor filled
 * the fields. The tap cases (kind 2, a lyric cue, kinds 3 and 4) install a tap detector and return
 * k87.a at once. Remaining kinds start a PlaybackSpeedSync gesture in awaitPointerEventScope, but
 * only while visible is true. Fields a constructor does not take stay null, so a kind must be
 * paired with the constructor that fills the fields its branch reads.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
   public final byte kind;
   public final SettableValue visible;
   public final AppContainer scope;
   public final PlayerState3 gestureState;
   public final AnimatedFloat callback;
   public final SettableValue state;

   public PointerHandler(SettableValue visible, AppContainer scope, PlayerState3 gestureState, AnimatedFloat callback, SettableValue state, byte kind) {
      this.kind = kind;
      this.visible = visible;
      this.scope = scope;
      this.gestureState = gestureState;
      this.callback = callback;
      this.state = state;
      // Cue fields stay null here, so invoke never takes the cue branch for this constructor.
      this.onCue = null;
      this.cue = null;
   }

   /** Kinds 3 and 4: a tap on a full-screen picker's scrim (SettingsMenuContent's speed and quality lists) closes it. */
   public PointerHandler(SettableValue visible, byte kind) {
      this(visible, null, null, null, null, kind);
   }

   /**
    * Kind 2: the layer over a library folder row that needs a connection (PlaybackLambda kind 0); it takes the
    * row's taps, so the dimmed row opens nothing. The navigator it is handed is not needed for that.
    */
   public PointerHandler(ChartController navigator, byte kind) {
      this((SettableValue) null, kind);
   }

   /** A verse's line (LyricsVerseLayout.drawVerseGap, kind 3): a tap hands the cue to onCue (the lyrics' seek). */
   public final kotlin.jvm.functions.Function1 onCue;
   public final SubtitleCue cue;

   public PointerHandler(kotlin.jvm.functions.Function1 onCue, SubtitleCue cue, byte kind) {
      this.kind = kind;
      this.visible = null;
      this.scope = null;
      this.gestureState = null;
      this.callback = null;
      this.state = null;
      this.onCue = onCue;
      this.cue = cue;
   }

   @Override
   public Object invoke(Object pointerScope, Continuation continuation) {
      byte kind = this.kind;
      // Kind 2 is tested first, since its constructor leaves visible null; its tap callback does
      // nothing.
      if (kind == 2) {
         ((PointerScope) pointerScope).detectTaps((x, y) -> { });
         return k87.a;
      }
      // A non-null cue wins over the kind. The lyric constructor uses kind 3 with visible null, so
      // this test must come before the kind 3/4 branch.
      if (this.cue != null) {
         kotlin.jvm.functions.Function1 onCue = this.onCue;
         SubtitleCue cue = this.cue;
         ((PointerScope) pointerScope).detectTaps((x, y) -> onCue.invoke(cue));
         return k87.a;
      }
      if (kind == 3 || kind == 4) {
         SettableValue shown = this.visible;
         ((PointerScope) pointerScope).detectTaps((x, y) -> shown.setValue(Boolean.FALSE));
         return k87.a;
      }
      // visible must hold a non-null Boolean. If it is false, no gesture starts and k87.a returns
      // at once. Otherwise a suspended marker from awaitPointerEventScope is passed up so the
      // caller suspends, and any other outcome still yields k87.a.
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object result = k87.a;
      switch(kind) {
         case 0: {
            SettableValue visible = this.visible;
            if ((Boolean)visible.getValue()) {
               PlaybackSpeedSync sync = new PlaybackSpeedSync(this.scope, this.gestureState, visible, this.callback, this.state, null, (byte)0);
               Object outcome = ((Threshold)pointerScope).awaitPointerEventScope(sync, continuation);
               if (outcome == suspended) {
                  result = outcome;
               }
            }

            return result;
         }
         // Any kind other than 0 that reaches here, such as 1, runs the same sync with byte 1
         // instead of 0.
         default: {
            SettableValue visible = this.visible;
            if ((Boolean)visible.getValue()) {
               PlaybackSpeedSync sync = new PlaybackSpeedSync(this.scope, this.gestureState, visible, this.callback, this.state, null, (byte)1);
               Object outcome = ((Threshold)pointerScope).awaitPointerEventScope(sync, continuation);
               if (outcome == suspended) {
                  result = outcome;
               }
            }

            return result;
         }
      }
   }
}
