package app.core;

// Stand-in for the values MatchAndMergeFunction's regex extract answers with (kinds 2 and 3): no match, a match's
// text (MatchFound), all matches' texts (MatchResults), or a failure (an invalid pattern or more than one group).
public abstract class MatchOutcome {
    public static final MatchOutcome NO_MATCH = new MatchOutcome() {
    };
    /** A found outcome with no text, which the extract reads before it builds its own. */
    public static final MatchFound DEFAULT = new MatchFound(TextValues.ABSENT);
}

final class MatchFound extends MatchOutcome {
    final TextValue value;

    MatchFound(TextValue value) {
        this.value = value;
    }
}

final class MatchFailure extends MatchOutcome {
    static final MatchFailure INVALID = new MatchFailure();
}

final class MatchResults extends MatchOutcome {
    final AudioFormat2 values;

    private MatchResults(AudioFormat2 values) {
        this.values = values;
    }

    static MatchResults ofAll(AudioFormat2 values) {
        return new MatchResults(values);
    }
}

/** A match's text as a value; ABSENT for a group that took no part (empty text). */
final class TextValues {
    static final TextValue ABSENT = new TextValue("");

    private TextValues() {
    }

    static TextValue of(String text) {
        return new TextValue(text);
    }
}

/** Compose's SaverScope, which MatchAndMergeFunction's colour saver (kind 0) is handed and does not read. */
interface SaverScope {
}
