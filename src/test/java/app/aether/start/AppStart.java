package app.aether.start;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The start command (README): Robolectric creates the application from the manifest and
 * launches MainActivity, with the stand-in content server started on this machine and the intent given by -Dstart.action and -Dstart.extras
 * ("key=value,key=value"); then StartSession reads commands from standard input.
 * Not a test: surefire does not pick it up; ./start runs it through JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StartSession session = new StartSession(System.out);
        if (!System.getProperty("start.storage", "").isEmpty()) {
            PhoneStorage.install(new java.io.File(System.getProperty("start.storage")));
        }
        if (session.start(StartSession.launchIntent(System.getProperty("start.action"),
                StartSession.split(System.getProperty("start.extras"))))) {
            session.loop(new BufferedReader(new InputStreamReader(System.in)));
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        try {
            Class.forName("app.aether.AetherApp");
        } catch (ClassNotFoundException e) {
            // Robolectric creates the application that the manifest names, so nothing can start
            // before it compiles.
            System.out.println("app.aether.AetherApp is not in the build yet (see excluded-sources.txt)");
            System.exit(1);
        }
        // The stand-in content server (stubs/server) answers for the fixed content hosts.
        StartSession.startContentServer();
        // The stand-in room server for Listen Together; sessions started side by side share it (start.roomPort).
        StartSession.startRoomServer(Integer.getInteger("start.roomPort", 8091));
        Result result = new JUnitCore().run(Request.method(AppStart.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
