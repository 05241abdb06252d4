/*
 * Wraps the label taken from a LabelSource so it can serve as a key; two keys are equal exactly
 * when their labels are equal.
 */
package app.core;

import android.text.TextUtils;

import java.util.Objects;

public final class LabelKey {

    public final String label;

    public LabelKey(LabelSource pendingMarker) {
        this.label = pendingMarker.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LabelKey) {
                LabelKey other = (LabelKey) obj;
                if (this.label.equals(other.label) && TextUtils.equals(null, null)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Only the label varies in the hashed array, so equal labels always give equal hashes,
        // which keeps equals and hashCode consistent.
        return Objects.hash(new Object[]{this.label, Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(0), null});
    }
}
