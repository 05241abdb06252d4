/*
 * Transforms a layer from progress. n0 gets 1.6 × progress capped at 1, which is reached at
 * progress 0.625. w gets offset × (1 − progress), and C0 and M both get 0.94 + 0.06 × progress. J0
 * gets a j37.a pair with x 1 when expanded, else 0. At progress 0.5 these are 0.8, half the offset
 * and 0.97.
 */
package app.core;

import app.core.de2;
import app.core.j37;
import app.core.k87;
import app.core.uj2;

public final class AlphaScaleAction implements de2 {
   public final float progress;
   public final float offset;
   public final boolean expanded;

   public AlphaScaleAction(float progress, float offset, boolean expanded) {
      this.progress = progress;
      this.offset = offset;
      this.expanded = expanded;
   }

   @Override
   public Object invoke(Object arg) {
      uj2 layer = (uj2)arg;
      float progress = this.progress;
      float alpha = 1.6F * progress;
      layer.getClass();
      if (alpha > 1.0F) {
         alpha = 1.0F;
      }

      layer.n0(alpha);
      float offset = this.offset;
      layer.w((1.0F - progress) * offset);
      float scale = progress * 0.060000002F + 0.94F;
      layer.C0(scale);
      layer.M(scale);
      float pivotX;
      if (!this.expanded) {
         pivotX = 0.0F;
      } else {
         pivotX = 1.0F;
      }

      layer.J0(j37.a(pivotX, 0.0F));
      return k87.a;
   }
}
