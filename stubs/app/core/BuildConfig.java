package app.core;

// Stand-in for media3's track-type naming (Util.getTrackTypeString) and its other small helpers (channel masks, ...) under the name the files use.
public final class BuildConfig {
    private BuildConfig() {
    }

    /** The readable name of a track type constant. */
    public static String describeTrackType(int trackType) {
        switch (trackType) {
            case -2: return "none";
            case -1: return "unknown";
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }

    /** The log tag of these helpers; callers read it only to load the class. */
    public static final String TAG = "Util";

    public static final String tag = TAG;

    /** A shared empty byte array. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /** Whether [items] holds [item] (by equals). */
    public static boolean contains(Object item, Object[] items) {
        for (Object candidate : items) {
            if (candidate == null ? item == null : candidate.equals(item)) return true;
        }
        return false;
    }

    /**
     * The kind of media an address holds, from its mime type or else its file name: 0 DASH, 1
     * SmoothStreaming, 2 HLS, 3 RTSP, 4 anything else (a progressive file).
     */
    public static int inferType(android.net.Uri uri, String mimeType) {
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dash+xml": return 0;
                case "application/vnd.ms-sstr+xml": return 1;
                case "application/x-mpegURL": return 2;
                case "application/x-rtsp": return 3;
                default: return 4;
            }
        }
        if ("rtsp".equalsIgnoreCase(uri.getScheme())) {
            return 3;
        }
        String path = uri.getPath();
        if (path == null) {
            return 4;
        }
        path = path.toLowerCase(java.util.Locale.ROOT);
        if (path.endsWith(".mpd")) return 0;
        if (path.endsWith(".m3u8")) return 2;
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith(".ism/manifest") || path.endsWith(".isml/manifest")) return 1;
        return 4;
    }
    /** The AudioTrack channel mask for a channel count (media3's Util.getAudioTrackChannelConfig), 0 if none. */
    public static int channelMaskFor(int channelCount) {
        switch (channelCount) {
            case 1: return android.media.AudioFormat.CHANNEL_OUT_MONO;
            case 2: return android.media.AudioFormat.CHANNEL_OUT_STEREO;
            case 3: return android.media.AudioFormat.CHANNEL_OUT_STEREO | android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4: return android.media.AudioFormat.CHANNEL_OUT_QUAD;
            case 5: return android.media.AudioFormat.CHANNEL_OUT_QUAD | android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6: return android.media.AudioFormat.CHANNEL_OUT_5POINT1;
            case 7: return android.media.AudioFormat.CHANNEL_OUT_5POINT1 | android.media.AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8: return android.media.AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10: return android.os.Build.VERSION.SDK_INT >= 32 ? android.media.AudioFormat.CHANNEL_OUT_5POINT1POINT4 : 0;
            case 12: return android.os.Build.VERSION.SDK_INT >= 32 ? android.media.AudioFormat.CHANNEL_OUT_7POINT1POINT4 : 0;
            default: return 0;
        }
    }

    /** Runs the runnable on the handler's thread (media3's Util.postOrRun): at once when already on it, else posted; false once the thread has ended. */
    public static boolean post(android.os.Handler handler, Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) return false;
        if (handler.getLooper() == android.os.Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    /** The device, model and build, for logs (media3's DEVICE_DEBUG_INFO). */
    public static final String DEVICE_INFO = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", "
            + android.os.Build.MANUFACTURER + ", " + android.os.Build.VERSION.SDK_INT;

    /** The calling thread's looper, or the main looper when it has none. */
    public static android.os.Looper currentLooper() {
        android.os.Looper looper = android.os.Looper.myLooper();
        return looper != null ? looper : android.os.Looper.getMainLooper();
    }

    /** Milliseconds as microseconds; an unset time (C.TIME_UNSET) and the end of source stay as they are. */
    public static long toMicros(long timeMs) {
        return (timeMs == androidx.media3.common.C.TIME_UNSET || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    /** Whether the encoding (android.media.AudioFormat's) is linear PCM: 8, 16, 24 or 32 bit or float. */
    public static boolean isPcmEncoding(int encoding) {
        return encoding == 2 || encoding == 3 || encoding == 4 || encoding == 21 || encoding == 22;
    }

    /** The bytes of one sample of a linear PCM encoding. */
    public static int bytesPerSample(int encoding) {
        switch (encoding) {
            case 3:
                return 1;
            case 2:
                return 2;
            case 21:
                return 3;
            case 4:
            case 22:
                return 4;
            default:
                throw new IllegalArgumentException("Not a PCM encoding: " + encoding);
        }
    }

    /** A handler on this thread's looper, else the main one (media3's Util.createHandlerForCurrentOrMainLooper); callback may be null. */
    public static android.os.Handler createHandler(android.os.Handler.Callback callback) {
        return HandlerUtil.createHandler(callback);
    }

    /** The duration of frames at the sample rate, in microseconds. */
    public static long framesToUs(int sampleRate, long frames) {
        return frames * 1000000L / sampleRate;
    }

    /** The media time that a playout time stands for at the speed. */
    public static long adjustForSpeed(float speed, long playoutUs) {
        return DurationUtils.scaleDuration(speed, playoutUs);
    }

    /** As adjustForSpeed, for an elapsed time. */
    public static long applySpeed(float speed, long elapsedUs) {
        return adjustForSpeed(speed, elapsedUs);
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
