package app.aether.start;

import app.core.CastManager;

import com.google.android.gms.cast.StandInReceiver;
import com.google.android.gms.cast.framework.CastSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the stand-in TV's screen shows while a song plays on it, read from the last stage the app
 * sent it (CastStagePublisher): the song, the lyrics line at the TV's place in it, and the film's
 * address when one was sent.
 */
final class TvScreen {
    private TvScreen() {
    }

    static String of(StandInReceiver tv) {
        CastSession session = tv.status() == null ? null : CastManager.currentSessionOrNull();
        if (session == null || session.getCastDevice() != tv.device) {
            return "";
        }
        StringBuilder sb = new StringBuilder("== ").append(tv.device.getFriendlyName()).append(" ==\n");
        JSONObject stage = null;
        for (String message : tv.messages) {
            try {
                JSONObject sent = new JSONObject(message);
                if ("stage".equals(sent.optString("type"))) stage = sent;
            } catch (JSONException e) {
                // A message that is no stage leaves the screen as it was.
            }
        }
        if (stage == null) {
            return sb.append("(no stage yet)\n").toString();
        }
        sb.append('"').append(stage.optString("title")).append("\" · ").append(stage.optString("artist"));
        sb.append(stage.has("album") ? " · " + stage.optString("album") + "\n" : "\n");
        JSONObject words = stage.optJSONObject("words");
        JSONArray lines = words == null ? null : words.optJSONArray("lines");
        boolean timed = words != null && words.optBoolean("timed");
        String line = null;
        for (int i = 0; lines != null && i < lines.length(); i++) {
            // Timed words show the last line begun by the TV's place in the song, untimed ones their first.
            if (timed ? lines.optJSONArray(i).optLong(0) <= tv.position() : i == 0) line = lines.optJSONArray(i).optString(1);
        }
        if (line != null) {
            sb.append("lyrics: \"").append(line).append(stage.optBoolean("lyricsOnTv") ? "\"\n" : "\" (sent with lyricsOnTv false)\n");
        }
        JSONObject film = stage.optJSONObject("film");
        if (film != null) {
            sb.append("film: ").append(film.optString("url")).append('\n');
        }
        return sb.toString();
    }
}
