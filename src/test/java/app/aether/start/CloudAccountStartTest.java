/*
 * Drives Settings' Cloud section through StartSession text commands and checks FirebaseBridge's
 * account state. The test signs up a fresh address, signs out, fails with a wrong password, then
 * signs in again to the same uid. Connecting YouTube Music with a pasted cookie must then write
 * the users document, which is polled from Firestore. Direct syncUserProfile calls, with telemetry
 * switched on and then off, decide whether a "user_profile_sync" event is stored. run turns each
 * suspend call into a blocking one, and eventsOf reads the events collection for one uid.
 */
package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.aether.firebase.FirebaseBridge;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The cloud account from Settings' Cloud section: e-mail account, sign-out and in, and the profile sync with its telemetry event. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void anEmailAccountSignsInAndOutAndItsProfileSyncIsReadBack() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        FirebaseBridge bridge = FirebaseBridge.INSTANCE;
        // System.nanoTime gives each run its own address, so Sign Up always starts from a new
        // account.
        String email = "listener" + System.nanoTime() + "@example.org";
        // Settings' Cloud section: the fields, Sign Up, the signed-in address, Sign Out and Sign In With Email.
        session.command("press Profile");
        session.command("press Settings");
        session.command("type Email= " + email);
        session.command("type Password=harbour-lights");
        session.command("press Sign Up");
        // The address shown on screen marks the sign-up as finished; only after that is
        // currentUser read.
        until(session, "\"" + email + "\"");
        FirebaseUser registered = bridge._currentUser.getValue();
        assertNotNull(registered);

        session.command("press Sign Out Of Cloud");
        // Sign-out is checked at once, with no wait in between.
        assertNull(bridge._currentUser.getValue());
        session.command("type Password=wrong");
        session.command("press Sign In With Email");
        // The failed attempt shows its message and leaves no user signed in.
        until(session, "\"Sign In Failed\"");
        assertNull(bridge._currentUser.getValue());
        session.command("type Password=harbour-lights");
        session.command("press Sign In With Email");
        until(session, "\"" + email + "\"");
        FirebaseUser user = bridge._currentUser.getValue();
        // An equal uid shows the sign-in reached the account Sign Up made rather than creating a
        // second one.
        assertEquals(registered.getUid(), user.getUid());
        // With a user already signed in, ensureSignedIn must hand back that same user.
        assertEquals(user, run((scope, cont) -> bridge.ensureSignedIn(cont)));

        // Connecting YouTube Music (a pasted cookie) syncs the cloud profile: the users document is written.
        session.command("press Sign In");
        session.command("press Advanced \u00b7 Import Session Cookie");
        session.command("type = SID=s1; SAPISID=p1 ");
        session.command("press Verify & Connect");
        DocumentSnapshot synced = null;
        // Polls up to 100 times at 0.1 s of session time each, reading the users document on every
        // pass; the loop stops once the document exists.
        for (int i = 0; i < 100 && (synced == null || !synced.exists()); i++) {
            session.command("wait 0.1");
            synced = (DocumentSnapshot) run((scope, cont) ->
                    kotlinx.coroutines.tasks.TasksKt.await(bridge.firestoreDb().collection("users").document(user.getUid()).get(), cont));
        }
        // This name comes from the cookie connection's sync, not from anything typed in the
        // fields.
        assertEquals("Aether Listener", synced.getString("displayName"));
        // The app started without the telemetry opt-in (AetherApp hands FirebaseBridge.init the account prefs'
        // analytics_enabled, off unless set), so that sync sent no event.
        assertTrue(eventsOf(user.getUid()).isEmpty());

        bridge.setTelemetryEnabled(true);
        // The suspend call runs through run and must return Boolean.TRUE; the document is read
        // back straight after it.
        assertEquals(Boolean.TRUE, run((scope, cont) -> bridge.syncUserProfile(user.getUid(), "Listener", "@listener", email, null, true, 3, -2, false, cont)));
        DocumentSnapshot profile = (DocumentSnapshot) run((scope, cont) ->
                kotlinx.coroutines.tasks.TasksKt.await(bridge.firestoreDb().collection("users").document(user.getUid()).get(), cont));
        assertEquals("Listener", profile.getString("displayName"));
        assertEquals(email, profile.getString("email"));
        assertEquals("LISTENER", profile.getString("role"));
        assertEquals(Long.valueOf(0), profile.getLong("keptTrackCount"));
        assertTrue(eventsOf(user.getUid()).contains("user_profile_sync"));

        // Without the opt-in no event is sent.
        bridge.setTelemetryEnabled(false);
        // The count is taken first because the event from the opted-in sync above is still stored,
        // so only a change is checked.
        int before = eventsOf(user.getUid()).size();
        run((scope, cont) -> bridge.syncUserProfile(user.getUid(), "Listener", "@listener", email, null, true, 3, 0, false, cont));
        assertEquals(before, eventsOf(user.getUid()).size());
    }

    /** The names of the events stored for uid. */
    static List<String> eventsOf(String uid) {
        List<String> names = new ArrayList<>();
        // A listener on the whole events collection is added and removed at once; the list holds
        // the names its callbacks delivered before the return, filtered by userId.
        FirebaseFirestore.getInstance().collection("events").addSnapshotListener((snapshot, error) -> {
            for (DocumentSnapshot event : snapshot.getDocuments()) {
                if (uid.equals(event.getString("userId"))) {
                    names.add(event.getString("name"));
                }
            }
        }).remove();
        return names;
    }

    /**
     * Passes a (scope, continuation) lambda to runBlocking on an empty context, blocking the test
     * thread until the suspend call ends; the result comes back as Object, so callers cast it.
     */
    static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
