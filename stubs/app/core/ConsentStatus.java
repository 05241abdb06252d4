package app.core;

// Stand-in for the measurement consent state that a one-character setting holds ('-' not set, '0' denied,
// '1' granted).
public enum ConsentStatus {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }

    /** The state a character stands for; an unknown one counts as not set. */
    public static ConsentStatus fromCode(char code) {
        for (ConsentStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNINITIALIZED;
    }
}
