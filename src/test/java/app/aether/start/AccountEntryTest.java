/*
 * Drives the app through StartSession's text commands (press, type, back) and reads each screen as
 * text; every test starts with startedBehindShield and goes to the Settings page through Profile,
 * then checks the account row or the sign-in screen it opens.
 */
package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AccountStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own account entry: Profile's Settings page, Account section, "Sign In" opens the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void signInFromTheAccountSectionOpensTheSignInScreen() {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Settings");
        String settings = session.screen();
        // The screen text is the assertion message, so a failure prints the whole screen.
        assertTrue(settings, settings.contains("\"Account\"") && settings.contains("Sign in for personal catalogue."));

        session.command("press Sign In");
        String signIn = session.screen();
        assertTrue(signIn, signIn.startsWith("== SignInActivity ==") && signIn.contains("\"Aether · Connect\"")
                && signIn.contains("\"Continue with Google Account\""));

        session.command("back");
        assertTrue(session.screen().startsWith("== MainActivity =="));
    }

    @Test
    public void theAccountRowSignsASignedInUserOut() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AccountStore store = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().prefs;
        // Setting the cookie session directly skips the sign-in screen; the test then waits for
        // the profile to show Listener s1.
        store.session.setValue("SID=s1; SAPISID=p1");
        session.command("press Profile");
        // ScreenWait.until waits for text that shows up after background work; a single screen
        // read could come before the profile loads.
        ScreenWait.until(session, "\"Listener s1\"");
        session.command("press Settings");
        // The row is pressed by its full label, middle dot included, so any change to that wording
        // breaks this command.
        session.command("press Signed in as Listener s1 \u00b7 Tap to sign out.");
        assertEquals(null, store.session.getValue());
        assertTrue(session.screen().contains("Sign in for personal catalogue."));
    }

    @Test
    public void aPastedCookieWithoutSidAndSapisidIsRefusedAndAFullOneIsSealedForTheNextStart() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Profile");
        session.command("press Settings");
        session.command("press Sign In");
        session.command("press Advanced \u00b7 Import Session Cookie");
        // This cookie carries SID but no SAPISID, so Verify & Connect refuses it and nothing is
        // kept under sealed.
        session.command("type =SID=only-sid; HSID=x");
        session.command("press Verify & Connect");
        String refused = session.screen();
        assertTrue(refused, refused.contains("Valid YouTube Music cookie headers require SAPISID/SID."));
        AccountStore store = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().prefs;
        assertTrue(!store.prefs.contains("sealed"));

        // The surrounding spaces are typed on purpose: the stored session checked below has none,
        // so the input is trimmed before it is kept.
        session.command("type = SID=s1; SAPISID=p1 ");
        // The refusal text is already gone once the input changes, before Verify is pressed again.
        assertTrue(!session.screen().contains("require SAPISID/SID"));
        session.command("press Verify & Connect");
        assertEquals("SID=s1; SAPISID=p1", store.session.getValue());
        // The account's Liked Music comes in by the liked page's Sync (the Library's "Liked" tile opens it).
        ScreenWait.until(session, "Signed in. Tap to sign out.");
        session.command("back");
        ScreenWait.until(session, "\"Listener s1\"");
        ScreenWait.untilSavedPlaylists(session, 4);
        session.command("press Library");
        ScreenWait.until(session, "\"Liked\"");
        session.command("press Liked");
        ScreenWait.until(session, "(Sync)");
        session.command("press Sync");
        ScreenWait.until(session, "\"Liked Songs\"\n  \"3 songs\"");
        // Its playlists and mixes came in with the profile Profile fetched (AccountSync): the Library's playlists slider.
        session.command("back");
        ScreenWait.until(session, "\"Indie Mix\"");
        assertTrue(session.screen().contains("\"Liked Music\""));
        // The next start unseals it; a payload that no longer unseals is dropped.
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        // A fresh AccountStore reads the sealed entry anew, which is what the next start would
        // see.
        assertEquals("SID=s1; SAPISID=p1", new AccountStore(app).session.getValue());
        // After the payload is overwritten with one that does not unseal, a new store reads null
        // and removes the key.
        store.prefs.edit().putString("sealed", "AAAAAAAAAAAAAAAAAAAAAAAAAAAA").commit();
        assertEquals(null, new AccountStore(app).session.getValue());
        assertTrue(!store.prefs.contains("sealed"));
    }
}
