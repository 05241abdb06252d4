/*
 * One Function2 whose variant byte picks among six behaviours, using the target object and flag
 * fixed at construction. Variants 0, 1, 3 and 4 render a composable from the target and pass the
 * flag along. Variant 2 orders two list indices by the CollationKeys stored at them. Any other
 * variant finds the first of a list of strings in a text, starting from a given index. The first
 * constructor fixes variant 0 and the third fixes variant 3; the others take the variant byte
 * directly.
 */
package app.core;

import java.text.CollationKey;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {
    public final byte variant;
    public final Object target;
    public final boolean flag;

    /**
     * The int i is not used; any non-zero flag argument counts as true.
     */
    public DispatchFunction(Modifier modifier, int i, int flag) {
        this.variant = 0;
        this.target = modifier;
        this.flag = flag != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.flag;
        // The same flag as 0 or 1, for the one render call that takes it as an int.
        int flagBit = z ? 1 : 0;
        Unit unit = Unit.INSTANCE;
        Integer num = null;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposableHelper.render((Modifier) this.target, composer, Ulong.updateChangedFlags(1), flagBit);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DrawPath.drawTracker((Tracker) this.target, z, composer2, Ulong.updateChangedFlags(1));
                return unit;
            case 2:
                Integer num2 = (Integer) obj;
                Integer num3 = (Integer) obj2;
                num2.intValue();
                CollationKey collationKey = (CollationKey) ((ArrayList) this.target).get(num2.intValue());
                num3.intValue();
                CollationKey collationKey2 = (CollationKey) ((ArrayList) this.target).get(num3.intValue());
                // Null keys sort after non-null ones whatever the flag; two nulls fall back to
                // index order. The flag reverses only the comparison between two real keys.
                // Example with keys [a, null]: compare(0, 1) returns -1, so index 0 comes first.
                int intValue2 = (collationKey == null && collationKey2 == null) ? num2.intValue() - num3.intValue() : collationKey == null ? 1 : collationKey2 == null ? -1 : z ? collationKey2.compareTo(collationKey) : collationKey.compareTo(collationKey2);
                if (intValue2 != 0) {
                    num = intValue2;
                }
                // A tie on the keys falls back to the index difference, so equal keys keep their
                // original order; compare(3, 1) with equal keys gives 2.
                return num != null ? num.intValue() : num2.intValue() - num3.intValue();
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ResultKt.wrapComposable(z, (Function2) this.target, composer3, Ulong.updateChangedFlags(1));
                return unit;
            case 4:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                MainScreenKt.miniPlayerBar((MiniPlayerState) this.target, z, composer4, Ulong.updateChangedFlags(7));
                return unit;
            default: {
                List strings = (List) this.target;
                CharSequence charSequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                // Throws NullPointerException on a null text before any search begins.
                charSequence.getClass();
                // Finds the first string of the list that occurs in the text at or after startIndex.
                AccountTarget match = null;
                // When the flag is false and there is exactly one string, a plain indexOf from
                // startIndex is used instead of the position-by-position scan below.
                if (!z && strings.size() == 1) {
                    int size = strings.size();
                    if (size == 0) {
                        ThrowHelper.noSuchElement("List is empty.");
                        return null;
                    }
                    if (size != 1) {
                        ThrowHelper.illegalArgument("List has more than one element.");
                        return null;
                    }
                    String single = (String) strings.get(0);
                    // Passes false as the fourth argument, whatever the flag; a negative result
                    // means no match and leaves match null.
                    int index = StringOpsKt.indexOf(charSequence, single, startIndex, false, 4);
                    if (index >= 0) {
                        match = new AccountTarget(index, single);
                    }
                } else {
                    // A negative start is clamped to 0, so the scan begins at the start of the
                    // text.
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    IndexProgression range = new IndexRange(startIndex, charSequence.length(), 1);
                    int step = range.step;
                    int last = range.last;
                    // Runs only when the progression is non-empty in its own direction, so a start
                    // past the end finds nothing.
                    if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        search:
                        while (true) {
                            // At each position the strings are tried in list order, so earlier
                            // entries win. With ["ab", "abc"] and text "abcd", the match at
                            // position 0 is "ab".
                            for (Object candidate : strings) {
                                String s = (String) candidate;
                                // The flag is passed as the last argument to both matchers; String
                                // texts use a faster String-based region match.
                                boolean found = charSequence instanceof String
                                        ? Util.regionMatches(0, startIndex, s.length(), s, (String) charSequence, z)
                                        : StringOpsKt.regionMatchesImpl(s, 0, charSequence, startIndex, s.length(), z);
                                if (found) {
                                    match = new AccountTarget(startIndex, s);
                                    break search;
                                }
                            }
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                    }
                }
                if (match != null) {
                    // The matched string is replaced by its length, giving (index, length).
                    // Example: "ab" found at 4 gives (4, 2).
                    return new AccountTarget(match.first, ((String) match.second).length());
                }
                return null;
            }
        }
    }

    public DispatchFunction(byte b, List list, boolean z) {
        this.variant = b;
        this.target = list;
        this.flag = z;
    }

    public DispatchFunction(boolean z, Function2 function2, int i) {
        this.variant = 3;
        this.flag = z;
        this.target = function2;
    }

    public DispatchFunction(Object obj, boolean z, int i, byte b) {
        this.variant = b;
        this.target = obj;
        this.flag = z;
    }
}
