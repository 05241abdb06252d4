package app.core;

/** The single object whose loading marks that the begin marker has been set up. */
public final class BeginSentinel {
    public static final BeginSentinel INSTANCE = new BeginSentinel();

    private BeginSentinel() {
    }
}
