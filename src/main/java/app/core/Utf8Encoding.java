/*
 * Computes the UTF-8 byte length of a string without encoding it. It also picks a shared
 * TextProcessor variant at class load, based on Unsafe support and platform.
 */
package app.core;

public abstract class Utf8Encoding {
    public static final TextProcessor flags;

    static {
        TextProcessor processor;
        // Variant 1 is chosen only when Unsafe is both available and usable and the platform is
        // not mobile; every other case gets variant 0.
        if (UnsafeSupport.available && UnsafeSupport.usable) {
            processor = !Platform.isMobile() ? new TextProcessor((byte) 1) : new TextProcessor((byte) 0);
        } else {
            processor = new TextProcessor((byte) 0);
        }
        flags = processor;
    }

    public static int utf8Length(String str) {
        int length = str.length();
        int index = 0;
        // Skips the ASCII prefix, where each char is one byte that total already counts.
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        int total = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 for c above 127 and 0 otherwise, which adds the second
                // byte of a two-byte char. For example, 'é' (233) adds 1 and 'a' adds 0.
                total += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            int remainingLength = str.length();
            int extra = 0;
            for (; index < remainingLength; index++) {
                char current = str.charAt(index);
                if (current < 2048) {
                    extra += (127 - current) >>> 31;
                } else {
                    // Chars from 2048 up take three bytes, so two are added to the one already
                    // counted. A surrogate pair adds 2 for its high half and skips the low half,
                    // giving four bytes for the pair. An unpaired surrogate throws.
                    extra += 2;
                    if (55296 <= current && current <= 57343) {
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new SurrogateException(index, remainingLength);
                        }
                        index++;
                    }
                }
            }
            total += extra;
            break;
        }
        // total falls below length only after int overflow; the true length, total + 2^32, is
        // passed to Failures.lengthOverflow.
        if (total >= length) {
            return total;
        }
        long overflow = total + 4294967296L;
        Failures.lengthOverflow(overflow);
        return 0;
    }
}
