package app.aether.core.data.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room3.Room;
import androidx.room3.RoomDatabase;
import androidx.sqlite.driver.bundled.BundledSQLiteDriver;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.LikeEntity;
import app.core.TrackEntity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library database: created on first open, checked against its schema when opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AetherDatabaseTest {

    private static AetherDatabase open(Context context, File file) {
        return Room.databaseBuilder(context, AetherDatabase.class, file.getAbsolutePath())
                .setDriver(new BundledSQLiteDriver())
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .build();
    }

    @Test
    public void likedTrackSurvivesReopening() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "aether-test.db");
        file.delete();

        AetherDatabase first = open(context, file);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                first.library().upsertTracks(Collections.singletonList(new TrackEntity("ytm:a1", "{\"id\":\"ytm:a1\",\"title\":\"A\"}", 5L)), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                first.library().setLiked(new LikeEntity("ytm:a1", 7L), cont));

        // A second instance on the same file takes the path that validates the stored schema.
        AetherDatabase second = open(context, file);
        List<String> liked = (List<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.first(second.library().observeLikedTracks(), cont));
        assertEquals(Collections.singletonList("{\"id\":\"ytm:a1\",\"title\":\"A\"}"), liked);
    }
}
