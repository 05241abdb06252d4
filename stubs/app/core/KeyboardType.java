package app.core;

// Stand-in for Compose's KeyboardType: 0 unspecified, 1 text, 2 ascii, 3 number, 4 phone, 5 uri, 6 email,
// 7 password, 8 number password, 9 decimal.
public final class KeyboardType {
    private static final String[] LABELS = {"Unspecified", "Text", "Ascii", "Number", "Phone", "Uri", "Email", "Password",
            "NumberPassword", "Decimal"};

    public final int value;

    public KeyboardType(int value) {
        this.value = value;
    }

    public static String label(int value) {
        return value >= 0 && value < LABELS.length ? LABELS[value] : "Invalid";
    }
}
