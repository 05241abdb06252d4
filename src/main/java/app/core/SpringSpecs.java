/*
 * Three shared SpringConfig presets, each built from two floats and reused instead of new
 * instances.
 */
package app.core;

public abstract class SpringSpecs {
   public static final SpringConfig DEFAULT_SPRING = new SpringConfig(0.2F, 1.0F);
   public static final SpringConfig MEDIUM_SPRING = new SpringConfig(0.55F, 0.62F);
   public static final SpringConfig STIFF_SPRING = new SpringConfig(0.9F, 1.0F);
}
