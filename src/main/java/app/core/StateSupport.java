package app.core;

/** NavTreeKt.DrawIcon's ProfileDestination: the Profile tab's page, the listening summary. */
public final class StateSupport {
    private StateSupport() {
    }

    public static final void Profile(int changed, Composer composer, String account) {
        WrappedCards.showNameSection(changed, composer);
    }
}
