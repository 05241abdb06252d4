/*
 * Abstract item holder with an integer level; increment adds one through getLevel and setLevel.
 */
package app.core;

public abstract class LevelCounter {
    public static void increment(LevelCounter levelCounter) {
        levelCounter.setLevel(levelCounter.getLevel() + 1);
    }

    public abstract Object getItem();

    public abstract int getLevel();

    public abstract void setLevel(int i);
}
