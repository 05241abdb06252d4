package app.aether.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cloud backup's part in FirebaseBridge (job 24): backups/<uid> is sealed with the user's id, read back and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudBackupTest {

    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void aBackupIsStoredSealedUnderTheUserAndComesBackUntilDeleted() throws Exception {
        FirebaseBridge bridge = FirebaseBridge.INSTANCE;
        bridge.init(RuntimeEnvironment.getApplication(), false);
        bridge.signOut();
        String json = "{\"playlists\":[{\"name\":\"Evening\"}],\"likes\":[\"ytm:sa000000001\"]}";
        assertEquals(Boolean.TRUE, run((scope, cont) -> bridge.backupLibrary(null, json, cont)));

        // Nobody was signed in, so the backup signed in anonymously and is kept under that user.
        FirebaseUser user = bridge._currentUser.getValue();
        DocumentSnapshot stored = (DocumentSnapshot) run((scope, cont) -> kotlinx.coroutines.tasks.TasksKt.await(
                bridge.firestoreDb().collection("backups").document(user.getUid()).get(), cont));
        assertTrue(stored.exists());
        assertNotEquals(json, stored.getString("data"));
        assertEquals(json, run((scope, cont) -> bridge.restoreLibrary(null, cont)));

        assertEquals(Boolean.TRUE, run((scope, cont) -> bridge.deleteCloudBackup(cont)));
        assertNull(run((scope, cont) -> bridge.restoreLibrary(null, cont)));
    }
}
