package app.core;

/**
 * The connection to the music service dropped.
 */
public final class UnavailableOutcome implements ImportStep {
    public static final UnavailableOutcome INSTANCE = new UnavailableOutcome();

    private UnavailableOutcome() {
    }

    @Override
    public String toString() {
        return "UnavailableOutcome";
    }
}
