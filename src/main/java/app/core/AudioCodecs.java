/*
 * Converts numeric audio codec fields into display values: codec ids become names, and bit-depth
 * and sample-rate fields become Integers. Those two fields accept either a literal value or a
 * bitmask, and the highest set bit wins. Two label methods turn numeric quality modes into fixed
 * text. Every method is static and stateless.
 */
package app.core;

import kotlin.collections.SetsKt;

public final class AudioCodecs {
    /**
     * Values of exactly 16, 24 or 32 are returned unchanged. Any other value is read as a 3-bit
     * mask where bit 4 means 32, bit 2 means 24 and bit 1 means 16, and the highest set bit wins;
     * for example 6 gives 32. The literal values are all above 7, so they never clash with a mask.
     */
    public static Integer bitrateFromFlags(int i) {
        Integer bits16 = 16;
        Integer bits24 = 24;
        Integer bits32 = 32;
        if (SetsKt.setOf(new Integer[]{bits16, bits24, bits32}).contains(Integer.valueOf(i))) {
            return Integer.valueOf(i);
        }
        // Zero, negatives and any value above 7 that is not a literal give null.
        if (i <= 0 || i > 7) {
            return null;
        }
        if ((i & 4) != 0) {
            return bits32;
        }
        if ((i & 2) != 0) {
            return bits24;
        }
        if ((i & 1) != 0) {
            return bits16;
        }
        return null;
    }

    /**
     * Ids 0 to 13 map to fixed names, and both 7 and 9 give plain LHDC.
     */
    public static String codecName(int i) {
        switch (i) {
            case 0:
                return "SBC";
            case 1:
                return "AAC";
            case 2:
                return "aptX";
            case 3:
                return "aptX HD";
            case 4:
                return "LDAC";
            case 5:
                return "LC3";
            case 6:
                return "Opus";
            default:
                switch (i) {
                    case 8:
                        return "LHDC V4";
                    case 7:
                    case 9:
                        return "LHDC";
                    case 10:
                        return "LHDC V5";
                    case 11:
                        return "LC3plus";
                    case 12:
                        return "aptX Adaptive";
                    case 13:
                        return "aptX Lossless";
                    default:
                        // Unnamed ids above 13, and also id 14, go through Formatter.format
                        // with a vendor prefix. Negative ids give Unknown.
                        if (i > 6) {
                            return Formatter.format(i, "Vendor Codec (", ")");
                        }
                        return "Unknown";
                }
        }
    }

    /**
     * Works the same way over six bits, from 1 for 44100 up to 32 for 192000. For example 3 has
     * the 44100 and 48000 bits set, and it gives 48000 because higher bits are tested first.
     */
    public static Integer sampleRateFromFlags(int i) {
        Integer rate44100 = 44100;
        Integer rate48000 = 48000;
        Integer rate88200 = 88200;
        Integer rate96000 = 96000;
        Integer rate176400 = 176400;
        Integer rate192000 = 192000;
        if (SetsKt.setOf(new Integer[]{rate44100, rate48000, rate88200, rate96000, rate176400, rate192000}).contains(Integer.valueOf(i))) {
            return Integer.valueOf(i);
        }
        if (i <= 0 || i > 63) {
            return null;
        }
        if ((i & 32) != 0) {
            return rate192000;
        }
        if ((i & 16) != 0) {
            return rate176400;
        }
        if ((i & 8) != 0) {
            return rate96000;
        }
        if ((i & 4) != 0) {
            return rate88200;
        }
        if ((i & 2) != 0) {
            return rate48000;
        }
        if ((i & 1) != 0) {
            return rate44100;
        }
        return null;
    }

    /**
     * Only 1000 to 1003 have labels, and every other value gives null with no generic fallback.
     */
    public static String vendorQualityLabel(long j) {
        if (j == 1000) {
            return "High Quality (990 kbps nominal)";
        }
        if (j == 1001) {
            return "Standard (660 kbps nominal)";
        }
        if (j == 1002) {
            return "Connection Priority (330 kbps nominal)";
        }
        if (j == 1003) {
            return "Adaptive Bitrate (ABR)";
        }
        return null;
    }

    /**
     * 1000 and 1024 share the max label, and 500 and 600 share the standard one. Other positive
     * values are passed to Formatter.format with a "Quality Mode (" prefix and ")" suffix, while
     * zero and negatives give null.
     */
    public static String bitrateLabel(long j) {
        if (j == 1000 || j == 1024) {
            return "Max Quality (1000 kbps \u00b7 24-Bit 192kHz)";
        }
        if (j == 900) {
            return "High Quality (900 kbps \u00b7 24-Bit 96kHz)";
        }
        if (j == 500 || j == 600) {
            return "Standard Quality (500-600 kbps)";
        }
        if (j == 400) {
            return "Low Latency (400 kbps \u00b7 20ms)";
        }
        if (j > 0) {
            return Formatter.format(j, "Quality Mode (", ")");
        }
        return null;
    }
}
