/*
 * Holds one Android ClipData in a final field for passing along.
 */
package app.core;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData clipData;

    public ClipDataHolder(ClipData clipData) {
        this.clipData = clipData;
    }
}
