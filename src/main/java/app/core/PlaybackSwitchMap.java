/*
 * Builds a static int table sized by CanvasState.entries(16), with slot 0 set to 1 and every other
 * slot left at 0.
 */
package app.core;

public abstract class PlaybackSwitchMap {

    public static final int[] ORDINAL_MAP;

    static {
        int[] mappedArray = new int[CanvasState.entries(16).length];

        try {
            int magicIndex = 1;
            mappedArray[0] = magicIndex;
        } catch (NoSuchFieldError ignored) {
        }

        ORDINAL_MAP = mappedArray;
    }
}
