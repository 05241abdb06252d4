package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetStorageTest {
    @Test
    public void nothingSavedGivesTheEmptyState() {
        Context context = RuntimeEnvironment.getApplication();
        WidgetState2 state = WidgetStorage.loadWidgetState(context);
        assertSame(WidgetState2.EMPTY, state);
        assertFalse(state.hasId());
    }

    @Test
    public void savedStateComesBackAndPausingKeepsTheRest() {
        Context context = RuntimeEnvironment.getApplication();
        WidgetState2 playing = new WidgetState2("yt:abc", "Song", "Artist", "https://art/1.jpg", true, true, null);
        WidgetStorage.saveWidgetState(context, playing);
        WidgetState2 loaded = WidgetStorage.loadWidgetState(context);
        assertEquals(playing, loaded);
        assertEquals(playing.hashCode(), loaded.hashCode());
        assertTrue(loaded.hasId());

        WidgetState2 paused = WidgetState2.withPlaying(loaded, false);
        assertFalse(paused.playing);
        assertEquals("Song", paused.title);
        assertTrue(paused.hasNext);
        assertFalse(paused.equals(loaded));
    }
}
