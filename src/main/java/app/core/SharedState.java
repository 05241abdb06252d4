package app.core;

/** The state object a provider hands out (its holder builds it once); it holds nothing yet. */
public final class SharedState {
    /** The flag factory FlagProvider reads this group's measurement flags by. */
    public static final BooleanFlags delegate = BooleanFlags.FACTORY;

}
