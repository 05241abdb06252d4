/*
 * Loads the widget state from a fresh Robolectric app, where nothing has been saved.
 */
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
        // assertSame checks that the shared EMPTY instance itself comes back, not an equal copy,
        // and it has no id.
        assertSame(WidgetState2.EMPTY, state);
        assertFalse(state.hasId());
    }
}
