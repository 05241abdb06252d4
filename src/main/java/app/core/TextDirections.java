/*
 * Maps an int direction code to the platform TextDirectionHeuristic used when text is laid out.
 */
package app.core;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/** The text layout's direction codes: 0 LTR, 1 RTL, 2 first strong (LTR), 3 first strong (RTL), 4 any RTL, 5 locale. */
public final class TextDirections {
    private TextDirections() {
    }

    public static TextDirectionHeuristic heuristicFor(int direction) {
        switch (direction) {
            case 0:
                return TextDirectionHeuristics.LTR;
            case 1:
                return TextDirectionHeuristics.RTL;
            case 3:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case 5:
                return TextDirectionHeuristics.LOCALE;
            // Code 2 and any code outside 0 to 5 reach this branch, so for example -1 or 7 lay out
            // as first strong, left to right.
            default:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }
}
