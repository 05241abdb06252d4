/*
 * Holds a fixed array of twelve integer attribute ids, in ascending order.
 */
package app.core;

public abstract class ThemeAttrs
{
    public static final int[] ATTRS;
    
    static {
        ATTRS = new int[] { 16842948, 16842987, 16842993, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968807, 2130968876, 2130968892, 2130968908 };
    }
}
