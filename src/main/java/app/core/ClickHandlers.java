/*
 * Pairs a primary and a secondary argument-taking callback in one immutable holder.
 */
package app.core;

public final class ClickHandlers {
    public final ArgCallback onPrimary;
    public final ArgCallback onSecondary;

    public ClickHandlers(ArgCallback primary, ArgCallback onSecondary) {
        onPrimary = primary;
        this.onSecondary = onSecondary;
    }
}
