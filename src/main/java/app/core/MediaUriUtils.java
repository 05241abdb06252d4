/*
 * Static pass-throughs that read a MediaDescription's media URI and set one on its Builder.
 */
package app.core;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaUriUtils {
    public static Uri getUri(MediaDescription description) {
        return description.getMediaUri();
    }

    public static void setUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
