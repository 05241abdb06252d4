/*
 * Recomposition entry that redraws a titled image from fields captured at construction. invoke
 * checks that changed is a non-null Integer but ignores its value. It sets bit 0 of the stored
 * flags, passes them through LabelArgs.c0 and hands everything to ComposeSections.drawTitledImage
 * with the composer.
 */
package app.core;

import app.core.k87;

public final class ContentScreenRenderer implements EffectFunction {
   public final String title;
   public final String subtitle;
   public final ArtworkSource modifier;
   public final ClickAction colors;
   public final Modifier2 shape;
   public final float elevation;
   public final ComposableLambdaImpl content;
   public final int flags;

   public ContentScreenRenderer(String title, String subtitle, ArtworkSource modifier, ClickAction colors, Modifier2 shape, float elevation, ComposableLambdaImpl content, int flags) {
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
      Composer at = (Composer)composer;
      ((Integer)changed).getClass();
      // Setting bit 0 means stored flags 4 reach LabelArgs.c0 as 5; odd values pass unchanged.
      int updatedFlags = LabelArgs.c0(this.flags | 1);
      ComposeSections.drawTitledImage(this.title, this.subtitle, this.modifier, this.colors, this.shape, this.elevation, this.content, at, updatedFlags);
      return k87.a;
   }
}
