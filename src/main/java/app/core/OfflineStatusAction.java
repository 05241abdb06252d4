/*
 * Sets a receiver's label to the queued text or to progress as a whole percent truncated toward
 * zero. For example, 0.456 passes 45 to Formatter.format with "Keeping " and "%".
 */
package app.core;

import app.core.de2;
import app.core.k87;

public final class OfflineStatusAction implements de2 {
   public final boolean queued;
   public final float progress;

   public OfflineStatusAction(float progress, boolean queued) {
      this.queued = queued;
      this.progress = progress;
   }

   @Override
   public Object invoke(Object receiver) {
      ActionUtils.setLabel((ActionSink)receiver, this.queued ? "Queued for offline" : Formatter.format((int)(this.progress * 100.0F), "Keeping ", "%"));
      return k87.a;
   }
}
