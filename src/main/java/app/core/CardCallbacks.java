package app.core;

/** A card's callbacks: what closing it does (DispatchThunk kind 13 runs it after switching the card's toggle off). */
public final class CardCallbacks {
    public final Callback onDismiss;

    public CardCallbacks(Callback onDismiss) {
        this.onDismiss = onDismiss;
    }
}
