// Stand-in for the song recognition service (amp.shazam.com's discovery tag): matches a posted signature's peaks against the catalogue's songs.
package server;

import app.core.Peak;
import app.core.Signature;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

/**
 * POST /discovery/v5/...: the body's signature.uri (a data URI of a recognition signature) is read into its
 * peaks (band and FFT bin); each catalogue song's fingerprint is the peaks of its own audio at 16 kHz. The song
 * that shares the most peaks wins, if at least 12 and half of the posted ones; the answer is the service's JSON
 * (matches, and the track's title, artist, cover and album and release sections), or no matches.
 */
final class RecognitionEndpoint {
    private static final Map<String, Set<Integer>> FINGERPRINTS = new ConcurrentHashMap<>();

    private RecognitionEndpoint() {
    }

    /** Answers the request when its path is the recognition service's; false leaves it to the caller. */
    static boolean handle(StandInServer server, HttpExchange ex, String path, String base) throws IOException {
        if (!path.startsWith("/discovery/v5/")) {
            return false;
        }
        Object uri = StandInServer.path(StandInServer.readJsonBody(ex), "signature", "uri");
        String data = uri == null ? "" : uri.toString();
        List<Integer> posted = data.contains("base64,") ? peaks(Base64.getDecoder().decode(data.substring(data.indexOf("base64,") + 7))) : null;
        if (posted == null) {
            StandInServer.sendJson(ex, 400, StandInServer.map("error", "not a signature"));
            return true;
        }
        StandInServer.Track best = null;
        int bestShared = 0;
        for (StandInServer.Track t : server.tracks) {
            Set<Integer> print = FINGERPRINTS.computeIfAbsent(t.id, id -> fingerprint(t));
            int shared = 0;
            for (int p : posted) {
                if (print.contains(p) || print.contains(p - 1) || print.contains(p + 1)) {
                    shared++;
                }
            }
            if (shared > bestShared) {
                best = t;
                bestShared = shared;
            }
        }
        if (best == null || bestShared < 12 || bestShared * 2 < posted.size()) {
            StandInServer.sendJson(ex, 200, StandInServer.map("matches", StandInServer.list()));
            return true;
        }
        StandInServer.sendJson(ex, 200, StandInServer.map(
                "matches", StandInServer.list(StandInServer.map("id", best.id)),
                "track", StandInServer.map("key", best.id, "title", best.title, "subtitle", best.artist,
                        "images", StandInServer.map("coverart", base + "/art/" + best.id + ".png"),
                        "sections", StandInServer.list(StandInServer.map("type", "SONG", "metadata", StandInServer.list(
                                StandInServer.map("title", "Album", "text", best.album),
                                StandInServer.map("title", "Released", "text", String.valueOf(best.year))))))));
        return true;
    }

    /** The song's peaks as band * 0x10000 + FFT bin. */
    static Set<Integer> fingerprint(StandInServer.Track t) {
        Set<Integer> print = new HashSet<>();
        List<?> bands = Signature.fromSamples(StandInServer.tone(t, 16_000), true).getBands();
        for (int band = 0; band < bands.size(); band++) {
            for (Object p : (List<?>) bands.get(band)) {
                print.add(band * 0x10000 + (((Peak) p).bin >> 6));
            }
        }
        return print;
    }

    /** The peaks of a signature (band * 0x10000 + FFT bin, in its order), or null when the bytes are none or damaged. */
    static List<Integer> peaks(byte[] sig) {
        ByteBuffer b = ByteBuffer.wrap(sig).order(ByteOrder.LITTLE_ENDIAN);
        if (sig.length < 56 || b.getInt(0) != 0xcafe2580) {
            return null;
        }
        CRC32 crc = new CRC32();
        crc.update(sig, 8, sig.length - 8);
        if ((int) crc.getValue() != b.getInt(4)) {
            return null;
        }
        List<Integer> peaks = new ArrayList<>();
        b.position(56);
        while (b.remaining() >= 8) {
            int band = b.getInt() - 0x60030040;
            int size = b.getInt();
            int end = b.position() + size;
            while (b.position() < end) {
                if ((b.get() & 0xff) == 0xff) {
                    // a whole frame number, then the step from it
                    b.getInt();
                    b.get();
                }
                b.getShort();
                peaks.add(band * 0x10000 + ((b.getShort() & 0xffff) >> 6));
            }
            b.position(end + (4 - size % 4) % 4);
        }
        return peaks;
    }
}
