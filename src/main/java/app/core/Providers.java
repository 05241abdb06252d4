/*
 * Holds one shared instance each of the default, light, dark and high-contrast providers as static
 * constants.
 */
package app.core;

public final class Providers {
   public static final Providers DEFAULT = new Providers();
   public static final LightProvider LIGHT = new LightProvider();
   public static final DarkProvider DARK = new DarkProvider();
   public static final HighContrastProvider HIGH_CONTRAST = new HighContrastProvider();
}
