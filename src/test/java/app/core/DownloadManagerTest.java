/*
 * Builds a DownloadManager on a SimpleCache with a standalone database and a single-thread
 * executor, then sets its stopReasons and downloads fields directly. A listener records each
 * onDownloadingChanged value, and setPaused calls make the manager work out isDownloading again
 * from those fields.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The download manager waits for requirements only while it runs unpaused, something is unmet and a
// download is queued; listeners hear each change of that once.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadManagerTest {

    @Test
    public void waitsOnlyWhileUnpausedWithUnmetRequirementsAndAQueuedDownload() {
        Context context = RuntimeEnvironment.getApplication();
        StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(context);
        // NoOpCacheEvictor never evicts, so the cache keeps whatever is written under its folder.
        SimpleCache cache = new SimpleCache(new File(context.getCacheDir(), "kept-test"), new NoOpCacheEvictor(), database);
        DownloadManager manager = new DownloadManager(context, database, cache, () -> null, Executors.newSingleThreadExecutor());
        List<Boolean> heard = new ArrayList<>();
        // The listener list is reached directly; every value passed to onDownloadingChanged is
        // appended in order.
        manager.listeners.add(new DownloadListener() {
            @Override
            public void onDownloadingChanged(DownloadManager m, boolean downloading) {
                heard.add(downloading);
            }
        });
        // NETWORK in stopReasons is the unmet requirement the wait depends on.
        manager.stopReasons = RequirementSet.NETWORK;
        // The entry's state argument is 2; the replacement below uses 0, and only that one makes
        // unpausing wait.
        manager.downloads = Collections.singletonList(
                new DownloadEntry("a", Uri.parse("aether://track/a"), 2, new DownloadEntry.Progress(0L, -1L)));

        // It starts paused; unpausing with only a running (not queued) download does not wait.
        manager.setPaused(false);
        // The value stays false, so the listener hears nothing here.
        assertFalse(manager.isDownloading);

        // Replacing the list does not itself raise a change; the pause and unpause that follow
        // make the manager look at it again.
        manager.downloads = Collections.singletonList(
                new DownloadEntry("a", Uri.parse("aether://track/a"), 0, new DownloadEntry.Progress(0L, -1L)));
        manager.setPaused(true);
        manager.setPaused(false);
        assertTrue(manager.isDownloading);
        manager.setPaused(true);
        assertFalse(manager.isDownloading);
        // The pause above found isDownloading already false and added nothing, so the only two
        // entries are the unpause (true) and the last pause (false).
        assertEquals(List.of(true, false), heard);
    }
}
