package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Music on this phone: the start asks for the media permission; once the listener grants it, the
 * phone's music and videos (the device's media store) are read, the Library's Phone mode shows them in the library
 * rows (Songs, Videos and an album tile, then its folders' tiles) and the album's tile and the folder's open their songs;
 * a folder left out of the choice leaves its songs out.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneMusicStartTest {

    /** The device's media store: one song in Music/June, one video in Movies. */
    public static class PhoneMediaStore extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor songs = new MatrixCursor(new String[]{"_id", "title", "artist", "album", "duration", "relative_path"});
            boolean videos = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            songs.addRow(videos ? new Object[]{7L, "Beach Clip", "June Avenue", null, 12000L, "Movies/"}
                    : new Object[]{41L, "Kitchen Radio", "June Avenue", "Small Hours", 184000L, "Music/June/"});
            return songs;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void grantedSongsOfThePhoneShowInTheLibrary() throws Exception {
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        StartSession session = StartSession.startedBehindShield();
        session.command("press Library");
        until(session, "\"Library\"");
        session.command("toggle Phone");
        until(session, "\"Allow Your Music\"");

        Activity activity = session.activity();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains("android.permission.READ_MEDIA_AUDIO"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        String rows = until(session, "\"Small Hours\"");
        assertTrue(rows, rows.contains("\"1 song\"") && rows.contains("\"1 video\""));
        session.command("press Small Hours");
        String album = until(session, "\"Kitchen Radio\"");
        assertTrue(album, album.contains("\"Small Hours\"") && album.contains("\"Play\"") && album.contains("\"Kitchen Radio\"\n  \"June Avenue\""));
        session.command("back");
        until(session, "\"Phone\"");
        session.command("toggle Phone");
        until(session, "\"Choose Phone Audio Folders.\"");
        session.command("press Music");
        until(session, "\"Kitchen Radio\"");
        // The folder choice: "All Folders" counts the one song; leaving Music out leaves none chosen.
        session.command("back");
        until(session, "\"Phone\"");
        session.command("toggle Phone");
        until(session, "\"Choose Phone Audio Folders.\"");
        session.command("press Choose Phone Audio Folders.");
        String choice = until(session, "\"Music folders\"");
        assertTrue(choice, choice.contains("\"All Folders\"\n  \"1\""));
        session.command("toggle Music");
        until(session, "\"0 chosen\"");
        // Only the chosen folders are read: the library lists Music's song no more.
        session.command("back");
        session.command("toggle Phone");
        until(session, "\"Choose Phone Audio Folders.\"");
        for (int i = 0; i < 100 && session.screen().contains("Kitchen Radio"); i++) {
            Thread.sleep(50);
            session.command("wait 0");
        }
        assertFalse(session.screen(), session.screen().contains("Kitchen Radio"));
    }
}
