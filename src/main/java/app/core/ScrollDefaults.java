/*
 * Holds scrollFriction, read once from ViewConfiguration at class initialisation, and
 * rememberScope, which caches a HolderWrapper around the current density in the composition.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
   public static final float scrollFriction = ViewConfiguration.getScrollFriction();

   public static final HolderWrapper rememberScope(Composer $composer) {
      CompositionKey local = DensityLocals.localDensity;
      ComposerImpl composer = (ComposerImpl)$composer;
      PixelConverter density = (PixelConverter)composer.consume(local);
      boolean changed = composer.changed(density.density());
      Object value = composer.rememberedValue();
      // A new wrapper is built when the density changed or nothing is remembered yet; otherwise
      // the remembered one is returned.
      if (changed || value == ComposerConstants.EMPTY) {
         DensityState state = new DensityState(density);
         value = new HolderWrapper(state);
         composer.updateRememberedValue(value);
      }

      return (HolderWrapper)value;
   }
}
