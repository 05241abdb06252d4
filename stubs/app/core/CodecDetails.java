// Stand-in for media3's MediaCodecInfo under the name the files use: the codec a decoder failure names.
package app.core;

public final class CodecDetails {
}
