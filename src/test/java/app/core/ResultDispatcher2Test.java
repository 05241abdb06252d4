/*
 * Checks which PlayerEventListener callbacks a ResultDispatcher2 fires when it is invoked on a
 * listener.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** What a controller's command tells its listeners. */
public class ResultDispatcher2Test {

    @Test
    public void theShuffleCommandTellsOfShuffle() {
        List<String> heard = new ArrayList<>();
        PlayerEventListener listener = new PlayerEventListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Each callback is recorded as text in heard, so the single expected entry shows
                // the shuffle toggle ran with true and play-when-ready never ran.
                heard.add("shuffle " + on);
            }

            @Override
            public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
                heard.add("play when ready " + playWhenReady);
            }
        };
        new ResultDispatcher2(new SessionController(), true, (byte) 0).invoke(listener);
        assertEquals(List.of("shuffle true"), heard);
    }
}
