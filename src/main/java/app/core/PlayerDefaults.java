/*
 * Holds DEFAULT_FLAGS, which is set to 0 when the class initializes.
 */
package app.core;

public abstract class PlayerDefaults {
   public static final int DEFAULT_FLAGS;
      
    static {
    	DEFAULT_FLAGS = 0;
    	PlayerDefaults.class.getClassLoader();
    }
}
