package app.core;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for media3's MediaMetadata.Builder under its raw name: a_3 title, b artist, c album title, n artwork
// address, s playable, r browsable, J extras; c(durationMs) sets the duration.
public final class r24 {
    public CharSequence a_3;
    public CharSequence b;
    public CharSequence c;
    public Uri n;
    public Boolean s;
    public Boolean r;
    public Bundle J;
    public Long durationMs;

    public void c(Long durationMs) {
        this.durationMs = durationMs;
    }
}
