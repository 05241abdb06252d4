package app.core;

/**
 * The music service could not be reached (the device is offline).
 */
public final class NotFoundOutcome implements ImportStep {
    public static final NotFoundOutcome INSTANCE = new NotFoundOutcome();

    private NotFoundOutcome() {
    }

    @Override
    public String toString() {
        return "NotFoundOutcome";
    }
}
