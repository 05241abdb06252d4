/*
 * Filters codec codes against a fixed known list, and rewrites media formats into cue formats when
 * the converter supports them. converter must be non-null whenever enabled is true, because
 * toCueFormat only reads it after checking enabled.
 */
package app.core;

import java.util.ArrayList;

public final class CueFormatter {
    public static final int[] KNOWN_CODES = {8, 13, 11, 2, 0, 1, 7};

    public boolean enabled;
    public CueConverter converter;
    public byte mode;

    public static void addIfKnown(int codec, ArrayList supportedCodes) {
        // Linear search over the seven known codes. For example, codec 11 matches at index 2 and
        // is added, while codec 5 leaves i at 7, which becomes -1, so nothing is added.
        int i = 0;
        while (i < 7) {
            if (KNOWN_CODES[i] == codec) {
                break;
            }
            i++;
        }
        if (i >= 7) {
            i = -1;
        }
        // contains autoboxes codec, so a code already in the list is compared by value and not
        // added twice.
        if (i != -1 && !supportedCodes.contains(codec)) {
            supportedCodes.add(Integer.valueOf(codec));
        }
    }

    // Rewrites a supported format so that its samples are delivered as cues.
    public final MediaFormat toCueFormat(MediaFormat baseFormat) {
        if (!enabled || !converter.supportsFormat(baseFormat)) {
            return baseFormat;
        }

        MediaFormatBuilder converted = baseFormat.buildUpon();

        String name = baseFormat.detail;

        converted.mimeType = MimeNames.normalize("application/x-media3-cues");
        converted.cueFormat = converter.formatCode(baseFormat);

        String suffix = "";
        if (name != null) {
            suffix = " " + name;
        }
        // The label is the kind followed by a space and the detail, or just the kind when the
        // detail is null.
        converted.label = baseFormat.kind + suffix;

        converted.offset = Long.MAX_VALUE;
        return new MediaFormat(converted);
    }
}
