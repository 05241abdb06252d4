package app.core;

// Stand-in for the builders of media3 controller messages (PlayerAction): a start or stop with its trigger.
public final class PlayerMessages {
    private PlayerMessages() {
    }

    public static Request startMessage(int trigger) {
        return new Request(true, trigger);
    }

    public static Request stopMessage(int trigger) {
        return new Request(false, trigger);
    }
}
