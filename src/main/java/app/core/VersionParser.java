package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a version name or release tag ("1.4.2", "v2.0", "1.3.0-beta") into a Version: the dotted numbers
 * before any "-" or "+" suffix become the parts, the name without its leading "v" the label. Null when the
 * text holds no such numbers.
 */
public final class VersionParser {
    private VersionParser() {
    }

    public static Version parse(String text) {
        if (text == null) {
            return null;
        }
        String label = text.trim();
        if (label.startsWith("v") || label.startsWith("V")) {
            label = label.substring(1);
        }
        String core = label;
        int suffix = indexOfSuffix(core);
        if (suffix >= 0) {
            core = core.substring(0, suffix);
        }
        if (core.isEmpty()) {
            return null;
        }
        List parts = new ArrayList<>();
        for (String piece : core.split("\\.", -1)) {
            if (piece.isEmpty() || piece.length() > 9) {
                return null;
            }
            for (int i = 0; i < piece.length(); i++) {
                if (!Character.isDigit(piece.charAt(i))) {
                    return null;
                }
            }
            parts.add(Integer.valueOf(Integer.parseInt(piece)));
        }
        return new Version(parts, label);
    }

    private static int indexOfSuffix(String text) {
        int dash = text.indexOf('-');
        int plus = text.indexOf('+');
        if (dash < 0) {
            return plus;
        }
        return plus < 0 ? dash : Math.min(dash, plus);
    }
}
