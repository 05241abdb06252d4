package app.core;

import android.util.Base64;

/** How a payload's bytes are written as text: DEFAULT writes them as Base64 without line breaks. */
public final class PayloadFormat {
    public static final PayloadFormat DEFAULT = new PayloadFormat(Base64.NO_WRAP);

    public final int flags;

    public PayloadFormat(int flags) {
        this.flags = flags;
    }

    public String encodeToString(Payload payload) {
        return Base64.encodeToString(payload.bytes, flags);
    }
}
