package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

/**
 * Parses a timestamp from four regex groups into milliseconds, or null (FunctionDispatcher kind 23
 * on its own). "1:02:03.5" gives groups 1, 02, 03, 5, so 62 min 3 s 500 ms = 3723500.
 */
public final class LrcTimestamp implements Function1<MatchResult, Long> {
    @Override
    public Long invoke(MatchResult match) {
        List<String> groups = match.getGroupValues();
        String first = groups.get(1);
        String second = groups.get(2);
        String fraction = groups.get(3);
        String last = groups.get(4);
        String secondsText = "";
        // With a fourth group the third one holds the seconds and the fourth one the fraction.
        if (last.length() != 0) {
            secondsText = fraction;
            fraction = last;
        }
        Long firstValue = StringsKt.toLongOrNull(first);
        Long secondValue = StringsKt.toLongOrNull(second);
        if (firstValue == null || secondValue == null) {
            return null;
        }
        long minutes;
        long seconds;
        if (secondsText.length() > 0) {
            Long secondsValue = StringsKt.toLongOrNull(secondsText);
            if (secondsValue == null) {
                return null;
            }
            // Only the minute and second fields must be below 60; the leading field is unbounded.
            if (secondValue >= 60L || secondsValue >= 60L) {
                return null;
            }
            minutes = firstValue * 60L + secondValue;
            seconds = secondsValue;
        } else {
            if (secondValue >= 60L) {
                return null;
            }
            minutes = firstValue;
            seconds = secondValue;
        }
        // The fraction is scaled by its digit count: "5" is 500 ms, "05" is 50 ms, and three or
        // more digits are taken as milliseconds as they stand.
        long fractionMs;
        switch (fraction.length()) {
            case 0:
                fractionMs = 0L;
                break;
            case 1:
                fractionMs = Long.parseLong(fraction) * 100L;
                break;
            case 2:
                fractionMs = Long.parseLong(fraction) * 10L;
                break;
            default:
                fractionMs = Long.parseLong(fraction);
        }
        return (minutes * 60L + seconds) * 1000L + fractionMs;
    }
}
