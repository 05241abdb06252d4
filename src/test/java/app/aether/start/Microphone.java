package app.aether.start;

import android.Manifest;

import app.core.ContentHosts;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;

/** The phone's microphone in a session (the session command `hear`): what it hears, over and over. */
public final class Microphone {
    private Microphone() {
    }

    /**
     * The microphone hears the content server's song id as it streams it (8 kHz, heard at 16 kHz), and the app
     * is allowed to record.
     */
    public static void hear(String id) throws IOException {
        byte[] wav;
        try (InputStream in = new URL(System.getProperty(ContentHosts.SETTING) + "/stream/" + id + ".wav").openStream()) {
            wav = in.readAllBytes();
        }
        short[] sound = new short[wav.length - 44];
        for (int i = 0; i < sound.length; i++) {
            int at = 44 + (i / 2) * 2;
            sound[i] = (short) ((wav[at + 1] << 8) | (wav[at] & 0xff));
        }
        hear(sound);
    }

    /** The microphone hears sound (16 kHz mono), and the app is allowed to record. */
    public static void hear(short[] sound) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int[] heard = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = sound[(heard[0] + i) % sound.length];
                }
                heard[0] += size;
                return size;
            }
        });
    }
}
