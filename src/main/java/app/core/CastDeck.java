package app.core;

/** The screen's view of the cast player: told when its state or its parameters change. */
public interface CastDeck {
    void notifyStateChanged();

    void notifyParametersChanged();
}
