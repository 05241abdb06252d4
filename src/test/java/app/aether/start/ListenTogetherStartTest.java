package app.aether.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Listen Together over the stand-in room server: the app's room broadcasts its song to a member that joins with
 * the code; joining another host's room with its code, the app plays what that host sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenTogetherStartTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StartSession.startContentServer();
        StartSession.startRoomServer(0);
    }

    /** A second member of room code: it joins, and hands on every frame the room sends it. */
    private static WebSocket member(String code, LinkedBlockingQueue<String> frames) {
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(System.getProperty("aether.roomServer")).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        frames.add(text);
                    }
                });
        socket.send("{\"topic\":\"room:" + code + "\",\"event\":\"phx_join\",\"payload\":{},\"ref\":\"1\"}");
        return socket;
    }

    @Test
    public void aRoomIsHostedAndJoinedByItsCode() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        ScreenWait.until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        session.command("wait 2");
        session.command("press Library");
        session.command("press Listen Together");
        // Back closes the card and leaves the Library tab under it.
        session.command("back");
        assertTrue(session.screen(), !session.screen().contains("Create Sync Room") && session.screen().contains("\"Library\""));
        session.command("press Listen Together");
        session.command("press Create Sync Room");
        Matcher code = Pattern.compile("\"(\\d{6})\"").matcher(ScreenWait.until(session, "HOST · BROADCASTING LIVE"));
        assertTrue(session.screen(), code.find());
        LinkedBlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocket guest = member(code.group(1), frames);
        String sync = null;
        for (int i = 0; i < 80 && sync == null; i++) {
            session.command("wait 0.25");
            for (String frame; (frame = frames.poll()) != null; ) {
                sync = frame.contains("\"sync\"") ? frame : sync;
            }
        }
        assertTrue(String.valueOf(sync), sync != null && sync.contains("\"trackId\":\"ytm:sa000000001\",\"title\":\"Harbour Lights\""));
        guest.close(1000, null);

        // Another host's room: the app joins with its code and plays the host's song from the host's position.
        session.command("press Leave Room");
        WebSocket host = member("424242", frames);
        session.command("type =424242");
        session.command("press Join");
        String screen = "";
        for (int i = 0; i < 40 && !screen.contains("SYNCED WITH HOST"); i++) {
            host.send("{\"topic\":\"room:424242\",\"event\":\"broadcast\",\"payload\":{\"type\":\"broadcast\",\"event\":\"sync\",\"payload\":"
                    + "{\"trackId\":\"ytm:sa000000002\",\"title\":\"Paper Compass\",\"artist\":\"The Lanterns\",\"position\":3000,"
                    + "\"shouldPlay\":true,\"sentAt\":" + System.currentTimeMillis() + "}},\"ref\":\"2\"}");
            session.command("wait 0.25");
            screen = session.screen();
        }
        assertTrue(screen, screen.contains("\"Synced · Paper Compass (The Lanterns)\""));
        assertTrue(screen, ScreenWait.until(session, "Paper Compass").contains("(Pause) [button]"));
        // The host sent no length: the player takes it from the stream (the WAV's header), and the seek bar shows it.
        String bar = ScreenWait.until(session, "\"-0:0");
        assertFalse(bar, bar.contains("\"-0:00\""));
        host.close(1000, null);
    }
}
