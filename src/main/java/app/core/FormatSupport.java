package app.core;

/** media3's check of a renderer's support for a format (RendererCapabilities.isFormatSupported). */
public final class FormatSupport {
    private FormatSupport() {
    }

    /** True when the support's low three bits say handled (4), or exceeds capabilities (3) when that is allowed. */
    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int support = formatSupport & 0b111;
        return support == 4 || (allowExceedsCapabilities && support == 3);
    }
}
