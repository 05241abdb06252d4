/*
 * Wraps a one-byte control code. Equality and hashing compare only that code. toString maps codes
 * 0 to 8 to control names and any other code to "Unknown".
 */
package app.core;

public final class ControlType {
    public final byte code;

    public ControlType(int code) {
        // The int is narrowed to a byte, so 256 becomes 0 and prints "Button", while 300 becomes
        // 44 and prints "Unknown".
        this.code = (byte) code;
    }

    /**
     * Code 0, so an empty() control equals new ControlType(0) and prints "Button".
     */
    public static final ControlType empty() {
        return new ControlType(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ControlType)) {
            return false;
        }
        return code == ((ControlType)obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        String str;
        // The byte is widened with its sign, so a code built from 200 reads as -56 here and falls
        // through to "Unknown".
        int i = this.code;
        if (i == 0) {
            str = "Button";
            return str;
        }

        if (i == 1) {
            str = "Checkbox";
            return str;
        }

        if (i == 2) {
            str = "Switch";
            return str;
        }

        if (i == 3) {
            str = "RadioButton";
            return str;
        }

        if (i == 4) {
            str = "Tab";
            return str;
        }

        if (i == 5) {
            str = "Image";
            return str;
        }

        if (i == 6) {
            str = "DropdownList";
            return str;
        }

        if (i == 7) {
            str = "Picker";
            return str;
        }

        if (i == 8) {
            str = "Carousel";
            return str;
        } else {
            str = "Unknown";
            return str;
        }
    }
}
