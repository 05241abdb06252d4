package app.core;

import android.content.Intent;

import app.aether.MainActivity;

/** Reads the launch requests an intent carries and hands them to the screens through MainActivity's flows. */
public final class LaunchIntents {

    /**
     * A search query goes to SearchAsked. A play query (with its radio flag) goes to PlayAsked;
     * returns whether the intent asked to play.
     */
    public static boolean isPlayRequest(Intent intent) {
        if (intent == null) {
            return false;
        }
        String search = intent.getStringExtra(MainActivity.EXTRA_SEARCH_QUERY);
        if (search != null) {
            ((MutableStateFlowImpl) MainActivity.SearchAsked).updateState(null, search);
        }
        String query = intent.getStringExtra(MainActivity.EXTRA_PLAY_QUERY);
        if (query == null) {
            return false;
        }
        boolean radio = intent.getBooleanExtra(MainActivity.EXTRA_PLAY_RADIO, false);
        ((MutableStateFlowImpl) MainActivity.PlayAsked).updateState(null, new AccountTarget(query, radio));
        return true;
    }
}
