package app.core;

import app.core.at0;
import app.core.be2;
import app.core.gc4;
import app.core.k87;
import app.core.li0;
import app.core.re2;
import app.core.zr0;

/**
 * Holds every argument of drawTitledImage so the same call can be repeated with a new composer.
 */
public final class ContentScreenRenderer implements re2 {
   public final String title;
   public final String subtitle;
   public final ArtworkSource modifier;
   public final be2 colors;
   public final gc4 shape;
   public final float elevation;
   public final zr0 content;
   public final int flags;

   public ContentScreenRenderer(String title, String subtitle, ArtworkSource modifier, be2 colors, gc4 shape, float elevation, zr0 content, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.modifier = modifier;
      this.colors = colors;
      this.shape = shape;
      this.elevation = elevation;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      at0 at = (at0)composer;
      ((Integer)changed).getClass();
      // Bit 0 is forced on in the stored flags before li0.c0; changed is cast to Integer, so a
      // null or non-Integer value throws.
      int updatedFlags = li0.c0(this.flags | 1);
      ComposeSections.drawTitledImage(this.title, this.subtitle, this.modifier, this.colors, this.shape, this.elevation, this.content, at, updatedFlags);
      return k87.a;
   }
}
