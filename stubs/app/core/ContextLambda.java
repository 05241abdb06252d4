package app.core;

import android.content.Context;
import android.media.AudioManager;

// Stand-in for the lambda media3's audio focus manager fetches its AudioManager with (kind 0), the system service of the context.
public final class ContextLambda implements Provider2 {
    public final Context context;
    public final byte kind;

    public ContextLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
