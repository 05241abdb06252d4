/*
 * Holds two shared Lazy values, each wrapping a SwitchFactory built with its own byte code, 26 or
 * 27.
 */
package app.core;

public abstract class CodecConstants {
   public static final Lazy SECOND_CODEC;
   public static final Lazy FIRST_CODEC;

   static {
      SwitchFactory factory = new SwitchFactory((byte)26);
      FIRST_CODEC = new Lazy(factory);
      SwitchFactory factory2 = new SwitchFactory((byte)27);
      SECOND_CODEC = new Lazy(factory2);
   }
}
