/*
 * Recomposition entry that reruns AnimationUtils.render with captured arguments, setting bit 0 of
 * padding and passing it through li0.c0. changed must be a non-null Integer, and its value is
 * ignored.
 */
package app.core;

import app.core.at0;
import app.core.gc4;
import app.core.go0;
import app.core.k87;
import app.core.li0;
import app.core.re2;

public final class ItemDecorator implements re2 {
   public final ArtworkSource spacing;
   public final gc4 alignment;
   public final byte columns;
   public final go0 provider;
   public final int padding;
   public final byte gravity;

   public ItemDecorator(ArtworkSource spacing, gc4 alignment, int columns, go0 provider, int padding, int gravity) {
      this.spacing = spacing;
      this.alignment = alignment;
      // Narrowed to byte, so only -128..127 survives unchanged: 200 would become -56. The same
      // holds for gravity.
      this.columns = (byte)columns;
      this.provider = provider;
      this.padding = padding;
      this.gravity = (byte)gravity;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      at0 at = (at0)composer;
      ((Integer)changed).getClass();
      AnimationUtils.render(this.spacing, this.alignment, this.columns, this.provider, at, li0.c0(this.padding | 1), this.gravity);
      return k87.a;
   }
}
