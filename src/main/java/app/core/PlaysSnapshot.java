package app.core;

import java.util.ArrayList;

/**
 * The search page's "AI Picks" state (SearchScreenContent's discover state): the tracks picked from the listener's
 * plays; ProfileHolder adds the taste profile they were picked by.
 */
public class PlaysSnapshot {
    public final ArrayList items;

    public PlaysSnapshot(ArrayList items) {
        this.items = items;
    }
}
