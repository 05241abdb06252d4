/*
 * start binds a socket and runs an accept thread, which gives each connection its own thread
 * running serve; stop closes that socket, ending the loop, and frees both locks. serve reads one
 * request, looks its path up in routes under the map's lock, and hands content, file and
 * android.resource addresses to serveLocal and any other to serveRemote. Both answer through
 * writeHead and copy, and each connection carries one response before it is closed.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A small HTTP server on the phone's Wi-Fi address that hands a cast receiver the streams it is
 * told about: each route (a path) maps to a stream, fetched through the app's HTTP client with the
 * stream's headers (or read from a content/file address) and passed on, byte ranges included.
 */
public final class CastStreamServer {
    public final Context context;
    public final OkHttpClient httpClient;
    public final String hostAddress;
    /** Path to stream; callers lock on the map itself. */
    public final Map<String, CastSource> routes = new HashMap<>();
    public final PowerManager.WakeLock wakeLock;
    public final WifiManager.WifiLock wifiLock;
    private ServerSocket socket;
    private int timeoutMs;

    public CastStreamServer(Context context, OkHttpClient httpClient, String hostAddress) {
        this.context = context;
        this.httpClient = httpClient;
        this.hostAddress = hostAddress;
        PowerManager power = context.getSystemService(PowerManager.class);
        wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aether:cast");
        // Not reference counted, so the single release in stop frees each lock however often it
        // was acquired.
        wakeLock.setReferenceCounted(false);
        WifiManager wifi = context.getSystemService(WifiManager.class);
        wifiLock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "aether:cast");
        wifiLock.setReferenceCounted(false);
    }

    /**
     * -1 before start and after stop, since both leave socket null.
     */
    public int getListeningPort() {
        ServerSocket s = socket;
        return s == null ? -1 : s.getLocalPort();
    }

    /** Listens on a free port of hostAddress; each connection gets timeoutMs of read timeout. */
    public synchronized void start(int timeoutMs, boolean daemon) throws IOException {
        if (socket != null) return;
        this.timeoutMs = timeoutMs;
        // A second start while listening returns at once and keeps the first timeout; port 0 lets
        // the system pick a free port, read back by getListeningPort, with up to 16 connections
        // waiting to be accepted.
        ServerSocket server = new ServerSocket(0, 16, InetAddress.getByName(hostAddress));
        socket = server;
        Thread acceptor = new Thread(() -> acceptLoop(server), "CastStreamServer");
        acceptor.setDaemon(daemon);
        acceptor.start();
    }

    public synchronized void stop() {
        ServerSocket server = socket;
        // Cleared first so start can bind anew; closing the socket makes the blocked accept throw,
        // which ends acceptLoop.
        socket = null;
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        if (wakeLock.isHeld()) wakeLock.release();
        if (wifiLock.isHeld()) wifiLock.release();
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            Socket client;
            try {
                client = server.accept();
            } catch (IOException e) {
                // accept throws once stop closes the socket, so this return is how the loop ends.
                return;
            }
            Thread worker = new Thread(() -> serve(client), "CastStreamServer-client");
            // Daemon threads do not keep the process alive for an unfinished transfer, and one
            // slow receiver holds up no other.
            worker.setDaemon(true);
            worker.start();
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            // A read stalled past timeoutMs throws a SocketTimeoutException, an IOException, which
            // is logged below as the socket closes.
            s.setSoTimeout(timeoutMs);
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            // "GET /song?x=1 HTTP/1.1" splits into GET, /song?x=1 and the protocol; the query is
            // cut below, so /song is the route key.
            String[] parts = requestLine.split(" ");
            String range = null;
            String line;
            // Headers run to the first empty line; only Range is kept, matched without case, and a
            // repeated Range leaves the last.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("range")) {
                    range = line.substring(colon + 1).trim();
                }
            }
            OutputStream out = s.getOutputStream();
            // A request line with no path, or any method but GET and HEAD, gets 405 with no body.
            if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
                writeHead(out, "405 Method Not Allowed", null, 0L, null);
                return;
            }
            boolean head = parts[0].equals("HEAD");
            String path = parts[1];
            int query = path.indexOf('?');
            if (query >= 0) path = path.substring(0, query);
            CastSource source;
            synchronized (routes) {
                source = routes.get(path);
            }
            if (source == null) {
                writeHead(out, "404 Not Found", null, 0L, null);
                return;
            }
            String scheme = source.getUri().getScheme();
            if ("content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme)) {
                serveLocal(out, source, range, head);
            } else {
                serveRemote(out, source, range, head);
            }
        } catch (IOException e) {
            Log.w("CastStreamServer", "serving a cast request failed", e);
        }
    }

    private void serveRemote(OutputStream out, CastSource source, String range, boolean head) throws IOException {
        // The stream's own headers go first, so a receiver's Range replaces any Range among them,
        // as header() overwrites.
        Request.Builder request = new Request.Builder().url(source.getUri().toString());
        for (Map.Entry<String, String> header : source.getHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (range != null) request.header("Range", range);
        // HEAD still fetches upstream with GET but copies no body; closing the response frees the
        // call.
        try (Response response = httpClient.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // An upstream 416 passes through; any other failure, or no body, becomes 502.
                writeHead(out, response.code() == 416 ? "416 Range Not Satisfiable" : "502 Bad Gateway", null, 0L, null);
                return;
            }
            String status = response.code() == 206 ? "206 Partial Content" : "200 OK";
            // contentLength is -1 when upstream names none, and writeHead then leaves out
            // Content-Length; Content-Range is passed on as upstream sent it.
            writeHead(out, status, source.getMimeType(), body.contentLength(), response.header("Content-Range"));
            if (!head) copy(body.byteStream(), out, Long.MAX_VALUE);
        }
    }

    private void serveLocal(OutputStream out, CastSource source, String range, boolean head) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = source.getUri();
        boolean plainFile = "file".equals(uri.getScheme()) && uri.getPath() != null;
        long length;
        if (plainFile) {
            // File.length gives 0 for a missing file, which is answered as a 200 with
            // Content-Length 0.
            length = new File(uri.getPath()).length();
        } else {
            try (AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r")) {
                // -1 marks an unknown length: ranges are ignored, no Content-Length is sent and
                // the stream is copied to its end.
                length = descriptor == null ? -1L : descriptor.getLength();
            }
        }
        long start = 0L;
        long end = length - 1L;
        boolean partial = false;
        // Only the single "bytes=start-[end]" form is honoured; anything else gets the whole file.
        if (range != null && length > 0L && range.toLowerCase(Locale.ROOT).startsWith("bytes=") && !range.contains(",")) {
            // With length 1000, "bytes=100-199" serves 100 to 199 as "bytes 100-199/1000",
            // "bytes=500-" serves 500 to 999, "bytes=-200" the last 200 bytes from 800, an end
            // past 999 is cut to 999, and a suffix longer than the file starts at 0.
            String[] bounds = range.substring(6).split("-", -1);
            try {
                if (!bounds[0].isEmpty()) {
                    start = Long.parseLong(bounds[0].trim());
                    if (bounds.length > 1 && !bounds[1].trim().isEmpty()) end = Math.min(end, Long.parseLong(bounds[1].trim()));
                } else if (bounds.length > 1) {
                    start = Math.max(0L, length - Long.parseLong(bounds[1].trim()));
                }
                partial = true;
            } catch (NumberFormatException ignored) {
            }
            if (start > end) {
                writeHead(out, "416 Range Not Satisfiable", null, 0L, "bytes */" + length);
                return;
            }
        }
        long count = length < 0L ? -1L : end - start + 1L;
        writeHead(out, partial ? "206 Partial Content" : "200 OK", source.getMimeType(), count,
                partial ? "bytes " + start + "-" + end + "/" + length : null);
        if (head) return;
        try (InputStream in = plainFile ? new FileInputStream(uri.getPath()) : resolver.openInputStream(uri)) {
            if (in == null) return;
            long skipped = 0L;
            // skip may move less than asked; a skip of 0 or less ends the answer after its head
            // has already gone out.
            while (skipped < start) {
                long n = in.skip(start - skipped);
                if (n <= 0) return;
                skipped += n;
            }
            // count caps the copy at the range's end; an unknown length copies to end of stream.
            copy(in, out, count < 0L ? Long.MAX_VALUE : count);
        }
    }

    private static void writeHead(OutputStream out, String status, String contentType, long length, String contentRange) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        if (contentType != null) head.append("Content-Type: ").append(contentType).append("\r\n");
        // A negative length leaves out Content-Length; error answers pass 0, so the receiver sees
        // an empty body.
        if (length >= 0L) head.append("Content-Length: ").append(length).append("\r\n");
        if (contentRange != null) head.append("Content-Range: ").append(contentRange).append("\r\n");
        // Every answer offers byte ranges, lets any origin read it and announces the close that
        // serve performs.
        head.append("Accept-Ranges: bytes\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static void copy(InputStream in, OutputStream out, long limit) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long left = limit;
        while (left > 0L) {
            // The min keeps each read within both the buffer and the limit, so the int cast cannot
            // overflow; a limit of Long.MAX_VALUE copies to end of stream.
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n < 0) break;
            out.write(buffer, 0, n);
            left -= n;
        }
        out.flush();
    }
}
