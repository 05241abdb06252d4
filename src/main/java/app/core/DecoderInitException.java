/*
 * Checked exception that records the decoder name, the secure flag, codec details and a
 * diagnostics string for a failed decoder setup.
 */
package app.core;

import androidx.media3.common.Format;

public final class DecoderInitException extends Exception {
    public final String decoderName;
    public final String diagnosticsInfo;
    public final CodecDetails codecInfo;
    public final boolean secure;

    public DecoderInitException(Format format, DecoderDetails decoderDetails, boolean z, int i) {
        // The decoderDetails argument becomes the cause and the format's sample MIME type the
        // decoder name. The diagnostics string ends in the error code, prefixed neg_ when
        // negative, so -5 gives ..._neg_5 and 7 gives ..._7.
        this("Decoder init failed: [" + i + "], " + String.valueOf(format), decoderDetails, format.sampleMimeType, z, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (i < 0 ? "neg_" : "") + Math.abs(i));
    }

    public DecoderInitException(String str, Throwable th, String str2, boolean z, CodecDetails codecDetails, String str3) {
        super(str, th);
        this.decoderName = str2;
        this.secure = z;
        this.codecInfo = codecDetails;
        this.diagnosticsInfo = str3;
    }
}
