package app.core;

/**
 * A value with a level: MediaTask kind 3 waits for a ranked one whose level is at most the level
 * asked for (it is not one of the lookup {@link Outcome}s).
 */
public class RankedOutcome {
    public final int level;

    public RankedOutcome(int level) {
        this.level = level;
    }
}
