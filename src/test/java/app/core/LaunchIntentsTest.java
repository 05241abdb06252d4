package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.aether.MainActivity;

/** The play requests a launch intent carries, as MainActivity hands them to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchIntentsTest {

    @Test
    public void aRadiosSongWinsOverAPlayQueryAndAPlainIntentAsksNothing() {
        Intent both = new Intent().putExtra(MainActivity.EXTRA_PLAY_QUERY, "harbour").putExtra(MainActivity.EXTRA_PLAY_RADIO, "copper");
        assertTrue(LaunchIntents.isPlayRequest(both));
        assertEquals(new AccountTarget("copper", true), MainActivity.PlayAsked.getValue());

        assertTrue(LaunchIntents.isPlayRequest(new Intent().putExtra(MainActivity.EXTRA_PLAY_QUERY, "harbour")));
        assertEquals(new AccountTarget("harbour", false), MainActivity.PlayAsked.getValue());

        // A search alone is no play request, but its query goes to the search page.
        assertFalse(LaunchIntents.isPlayRequest(new Intent().putExtra(MainActivity.EXTRA_SEARCH_QUERY, "tide")));
        assertEquals("tide", MainActivity.SearchAsked.getValue());
        assertFalse(LaunchIntents.isPlayRequest(null));
    }
}
