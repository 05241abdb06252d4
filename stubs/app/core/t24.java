package app.core;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;

// Stand-in under a raw name for media3's MediaMetadata as the media session stub reads it from a controller's bundle
// (b): its title (key "0"), artist ("1") and album title ("2"), alike for every controller version.
public final class t24 {
    public final MediaMetadata metadata;

    private t24(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    public static t24 b(int controllerVersion, Bundle bundle) {
        return new t24(new MediaMetadata.Builder().setTitle(bundle.getCharSequence("0"))
                .setArtist(bundle.getCharSequence("1")).setAlbumTitle(bundle.getCharSequence("2")).build());
    }
}
