/*
 * Click handler that flips one of two audio effect preferences and, when switching it on, turns
 * the other off.
 */
package app.core;

import kotlin.Unit;

public final class ToggleExclusionAction implements ClickAction {
   public final byte kind;
   public final PrefsStore owner;
   public final FloatState first;
   public final FloatState second;

   public ToggleExclusionAction(PrefsStore owner, FloatState first, FloatState second, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            // first is read as the current state of "spatial_3d" and second as that of "audio_8d";
            // the new value is the negation of first.
            boolean enabled = (Boolean)this.first.getValue();
            this.owner.writeBoolean("spatial_3d", !enabled, owner.spatial3d);
            // the two effects exclude each other
            if (!enabled && (Boolean)this.second.getValue()) {
               this.owner.writeBoolean("audio_8d", false, owner.audio8d);
            }
            return unit;
         }
         default: {
            // Every kind other than 0 mirrors the branch above with the two keys swapped, so here
            // first is read as "audio_8d".
            boolean enabled = (Boolean)this.first.getValue();
            this.owner.writeBoolean("audio_8d", !enabled, owner.audio8d);
            if (!enabled && (Boolean)this.second.getValue()) {
               this.owner.writeBoolean("spatial_3d", false, owner.spatial3d);
            }
            return unit;
         }
      }
   }
}
