package app.aether.start;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before a test's application is made: the PlaybackService an earlier test of this JVM left running
 * stops managing its sessions, so a load its player finishes late no longer posts a notification
 * while Robolectric sets up the next test's application (StartSession ends the service itself later).
 */
public final class SessionEnd implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (StartSession.playbackService != null && StartSession.playbackService.get() instanceof MediaSessionService) {
            MediaSessionService service = (MediaSessionService) StartSession.playbackService.get();
            for (MediaSession session : service.getSessions()) {
                service.removeSession(session);
            }
        }
    }
}
