package app.core;

/**
 * Makes a new mutable state holding null (FixedValues kind 4, split off for the home page's
 * selected filter, which starts with none).
 */
public final class NullStateFactory implements ClickAction {
    @Override
    public final Object invoke() {
        return StateFactory.create(null);
    }
}
