package app.core;

import android.content.Intent;

import app.aether.MainActivity;

/** Reads the launch requests an intent carries and hands them to the screens through MainActivity's flows. */
public final class LaunchIntents {

    /**
     * A search query goes to SearchAsked. A play query, or a radio's song, goes to PlayAsked with
     * whether it asks for a radio; returns whether the intent asked to play.
     */
    public static boolean isPlayRequest(Intent intent) {
        if (intent == null) {
            return false;
        }
        String search = intent.getStringExtra(MainActivity.EXTRA_SEARCH_QUERY);
        if (search != null) {
            ((MutableStateFlowImpl) MainActivity.SearchAsked).updateState(null, search);
        }
        // aether.play_radio names the song a radio starts from; aether.play_query the song to play.
        String radioQuery = intent.getStringExtra(MainActivity.EXTRA_PLAY_RADIO);
        String query = radioQuery != null ? radioQuery : intent.getStringExtra(MainActivity.EXTRA_PLAY_QUERY);
        if (query == null) {
            return false;
        }
        ((MutableStateFlowImpl) MainActivity.PlayAsked).updateState(null, new AccountTarget(query, radioQuery != null));
        return true;
    }
}
