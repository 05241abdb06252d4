package app.core;

import app.core.de2;
import app.core.k26;
import app.core.k87;
import app.core.m26;

public final class OfflineStatusAction implements de2 {
   public final boolean queued;
   public final float progress;

   public OfflineStatusAction(float progress, boolean queued) {
      this.queued = queued;
      this.progress = progress;
   }

   @Override
   public Object invoke(Object receiver) {
      // Progress is scaled to a percent and truncated, e.g. 0.456 gives 45; queued replaces the
      // percentage entirely.
      k26.c((m26)receiver, this.queued ? "Queued for offline" : Formatter.format((int)(this.progress * 100.0F), "Keeping ", "%"));
      return k87.a;
   }
}
