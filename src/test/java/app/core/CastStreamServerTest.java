package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The TV asks the phone for byte ranges of a served stream; a kept file is answered with exactly the
// asked bytes and a 206, an unknown path with a 404.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CastStreamServerTest {

    private static String fetch(int port, String request) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) all.write(buffer, 0, n);
            return all.toString("ISO-8859-1");
        }
    }

    @Test
    public void servesTheAskedRangeOfAKeptFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "song.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("0123456789".getBytes(StandardCharsets.ISO_8859_1));
        }
        CastStreamServer server = new CastStreamServer(context, new OkHttpClient(), "127.0.0.1");
        server.start(5000, true);
        try {
            synchronized (server.routes) {
                server.routes.put("/a", new CastSource(Uri.fromFile(file), Collections.emptyMap(), "audio/mp4"));
            }
            String ranged = fetch(server.getListeningPort(), "GET /a HTTP/1.1\r\nRange: bytes=2-5\r\n\r\n");
            assertEquals("HTTP/1.1 206 Partial Content", ranged.substring(0, ranged.indexOf("\r\n")));
            assertEquals("2345", ranged.substring(ranged.indexOf("\r\n\r\n") + 4));
            String missing = fetch(server.getListeningPort(), "GET /b HTTP/1.1\r\n\r\n");
            assertEquals("HTTP/1.1 404 Not Found", missing.substring(0, missing.indexOf("\r\n")));
        } finally {
            server.stop();
        }
    }
}
