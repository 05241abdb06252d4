/*
 * Answers ImageDecoder's partial-image callback with the PartialImageHandler.DEFAULT value read
 * from the request's scope; true keeps the partly decoded image, false aborts decoding.
 */
package app.core;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final DecodeRequest decoderCallback;

    public PartialImageListener(DecodeRequest decodeRequest) {
        this.decoderCallback = decodeRequest;
    }

    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return ((Boolean) PartialImageHandler.DEFAULT.valueIn(this.decoderCallback.scope)).booleanValue();
    }
}
