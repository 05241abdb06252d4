/*
 * Holds DEFAULT_MODE, fixed at 0; the static block discards the class loader.
 */
package app.core;

public abstract class Constants {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
      Constants.class.getClassLoader();
   }
}
