package app.core;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;

// Stand-in under a raw name for media3's MediaMetadata as the media session stub reads it from a controller's bundle
// (b): its title (key "0"), artist ("1") and album title ("2"), alike for every controller version. It is also made
// from its raw builder (r24; its browsable flag is not kept, as the MediaMetadata stand-in has none); a_3 is the
// title, b the artist, K the extras.
public final class t24 {
    public final MediaMetadata metadata;
    public final CharSequence a_3;
    public final CharSequence b;
    public final Bundle K;

    private t24(MediaMetadata metadata) {
        this.metadata = metadata;
        this.a_3 = metadata.title;
        this.b = metadata.artist;
        this.K = metadata.extras;
    }

    public t24(r24 builder) {
        this(new MediaMetadata.Builder().setTitle(builder.a_3).setArtist(builder.b).setAlbumTitle(builder.c)
                .setArtworkUri(builder.n).setDurationMs(builder.durationMs).setIsPlayable(builder.s).setExtras(builder.J).build());
    }

    /** The metadata of a media3 item, under this name. */
    public static t24 of(MediaMetadata metadata) {
        return new t24(metadata);
    }

    public static t24 b(int controllerVersion, Bundle bundle) {
        return new t24(new MediaMetadata.Builder().setTitle(bundle.getCharSequence("0"))
                .setArtist(bundle.getCharSequence("1")).setAlbumTitle(bundle.getCharSequence("2")).build());
    }
}
