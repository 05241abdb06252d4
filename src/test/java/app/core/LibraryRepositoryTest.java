/*
 * Opens a Room database on a file in the cache directory and likes songs through LibraryRepository
 * in two batches. It then opens a second repository on the same file and reads the liked list
 * back. In the first batch, a, a, b adds 2 because the repeated a counts once. In the second, b, c
 * adds 1 because b is already liked. The second repository gets a new database instance, so the
 * liked songs it reads must have come from the file.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room3.Room;
import androidx.room3.RoomConnectionKt;
import androidx.room3.RoomDatabase;
import androidx.sqlite.driver.bundled.BundledSQLiteDriver;

import app.aether.core.data.db.AetherDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Liking songs in the library: each new song counts once, songs already liked are skipped, and the
// likes are still there when the database file is opened again (which checks its schema).
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryRepositoryTest {

    private static AetherDatabase open(Context context, File file) {
        // Both the first and the reopened instance are built here, so they share the bundled
        // SQLite driver and write-ahead logging.
        return Room.databaseBuilder(context, AetherDatabase.class, file.getAbsolutePath())
                .setDriver(new BundledSQLiteDriver())
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .build();
    }

    private static Track song(String id, String title) {
        // Only id and title vary. The final set comparison relies on Track equality, so the tracks
        // read back must match every one of these fields.
        return new Track(id, title, Collections.singletonList(new Artist("The Lanterns", null)),
                null, null, null, null, false, null, null, true, null, null, 0);
    }

    @Test
    public void likesCountNewSongsOnceAndSurviveReopening() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "library-test.db");
        // Deleting a file left by an earlier run makes the first batch start from an empty
        // library, which the expected count of 2 depends on.
        file.delete();
        Track a = song("ytm:a1", "Harbour Lights");
        Track b = song("ytm:b2", "Paper Compass");
        Track c = song("ytm:c3", "Slow Tide");

        LibraryRepository library = new LibraryRepository(open(context, file));
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                library.addLikedTracks(Arrays.asList(a, a, b), cont));
        Object second = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                library.addLikedTracks(Arrays.asList(b, c), cont));
        // addLikedTracks returns its count as an Object through runBlocking, so the assertion
        // compares it against a boxed Integer.
        assertEquals(2, first);
        assertEquals(1, second);

        LibraryRepository reopened = new LibraryRepository(open(context, file));
        List<Track> liked = (List<Track>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.first(reopened.getLikedTracks(), cont));
        // Compared as sets, so the order of the returned list does not matter.
        assertEquals(new HashSet<>(Arrays.asList(a, b, c)), new HashSet<>(liked));
    }
}
