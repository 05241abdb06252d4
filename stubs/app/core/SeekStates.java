package app.core;

// Stand-in for Compose's Path() factory under the name the player files call.
public final class SeekStates {
    private SeekStates() {
    }

    public static SeekState create() {
        return new SeekState();
    }
}
