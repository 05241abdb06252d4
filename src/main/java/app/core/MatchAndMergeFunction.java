/*
 * Bundles four two-argument functions behind one Function2, chosen by the kind code of the shared
 * constants. Kind 0 maps a packed color to an ARGB Integer or FALSE. Kind 1 merges two labeled
 * actions. Kind 2 returns the first regex match of a pattern in an input, and kind 3, which runs
 * the default branch, collects every match. Both regex branches compile the pattern on each call.
 * They treat a pattern that fails to compile, or one with more than one capture group, as the
 * invalid outcome, and they read either the whole match or its single group.
 */
package app.core;

public final class MatchAndMergeFunction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public static final MatchAndMergeFunction MERGE = new MatchAndMergeFunction((byte) 0);
   public static final MatchAndMergeFunction MATCH_GROUP = new MatchAndMergeFunction((byte) 1);
   /**
    * MATCH_ALL carries kind 3, which has no case of its own and so runs the default branch, while
    * MATCH_FIRST carries kind 2.
    */
   public static final MatchAndMergeFunction MATCH_ALL = new MatchAndMergeFunction((byte) 3);
   public static final MatchAndMergeFunction MATCH_FIRST = new MatchAndMergeFunction((byte) 2);
   public final byte kind;

   public MatchAndMergeFunction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      CompiledRegex regex = null;
      switch (kind) {
         case 0: {
            SaverScope scope = (SaverScope) first;
            long packed = ((ColorValue) second).value;
            // 16L is the packed form of an unspecified color
            return packed == 16L ? (Object) Boolean.FALSE : Integer.valueOf(ColorValue.toArgb(packed));
         }
         case 1: {
            LabeledAction current = (LabeledAction) first;
            LabeledAction incoming = (LabeledAction) second;
            String label;
            // Each field of current wins when it is non-null, otherwise incoming's field is used.
            // For example, current (null label, action a) with incoming (label x, action b) gives
            // (x, a). A null current copies incoming's fields.
            if (current == null || (label = current.label) == null) {
               label = incoming.label;
            }
            kotlin.Function<?> action;
            if (current == null || (action = current.action) == null) {
               action = incoming.action;
            }
            return new LabeledAction(label, action);
         }
         case 2: {
            String input = (String) first;
            String pattern = (String) second;
            // Calling getClass on each argument throws NullPointerException when either is null.
            input.getClass();
            pattern.getClass();
            try {
               // Any exception from compiling is swallowed and leaves regex null, which the next
               // check maps to INVALID.
               regex = CompiledRegex.compile(pattern);
            } catch (Exception e) {}
            MatchOutcome outcome;
            if (regex == null) {
               outcome = MatchFailure.INVALID;
            } else {
               RegexMatcher matcher = new RegexMatcher(regex, input);
               RegexEngine engine = regex.engine;
               int end = matcher.inputLength;
               // The search covers the whole input from index 0 and writes the match bounds into
               // the matcher's groups array.
               if (!engine.search(matcher.input, 0, end, 0, matcher.groups, 1)) {
                  outcome = MatchOutcome.NO_MATCH;
               } else {
                  // After a successful search the matcher's flags and append position are reset,
                  // so group reads use this match.
                  matcher.matched = true;
                  matcher.hitEnd = false;
                  matcher.appendPosition = 0;
                  try {
                     MatchFound defaultOutcome = MatchOutcome.DEFAULT;
                     int groupCount = matcher.groupCount;
                     // More than one capture group throws here; the catch below turns it into
                     // INVALID.
                     if (groupCount > 1) {
                        throw new IllegalArgumentException("At most one capture group is supported");
                     }
                     TextValue value;
                     if (groupCount == 0) {
                        String matched = matcher.group(0);
                        matched.getClass();
                        value = TextValues.of(matched);
                     } else if (matcher.group(1) != null) {
                        String matched = matcher.group(1);
                        matched.getClass();
                        value = TextValues.of(matched);
                     } else {
                        value = TextValues.ABSENT;
                     }
                     value.getClass();
                     outcome = new MatchFound(value);
                  } catch (IllegalArgumentException e1) {
                     outcome = MatchFailure.INVALID;
                  }
               }
            }
            return outcome;
         }
         default: {
            String input = (String) first;
            String pattern = (String) second;
            input.getClass();
            pattern.getClass();
            try {
               regex = CompiledRegex.compile(pattern);
            } catch (Exception e) {}
            MatchOutcome outcome;
            if (regex == null) {
               outcome = MatchFailure.INVALID;
            } else {
               ObjectArrayBuilder values = DefaultTag.builder();
               RegexMatcher matcher = new RegexMatcher(regex, input);
               try {
                  while (true) {
                     int[] groups = matcher.groups;
                     int start;
                     if (matcher.matched) {
                        // After a match, the next search starts at the previous match end held in
                        // groups[1].
                        start = groups[1];
                        // step past an empty match
                        if (groups[0] == start) {
                           // Without this step an empty match, where start equals end, would be
                           // found again at the same position on every pass.
                           start++;
                        }
                     } else {
                        start = 0;
                     }
                     int found;
                     if (!matcher.regex.engine.search(matcher.input, start, matcher.inputLength, 0, groups, 1)) {
                        found = 0;
                     } else {
                        matcher.matched = true;
                        matcher.hitEnd = false;
                        matcher.appendPosition = 0;
                        found = 1;
                     }
                     // The loop ends at the first failed search, so values holds one entry per
                     // match in input order.
                     if (found == 0) {
                        break;
                     }
                     int groupCount = matcher.groupCount;
                     if (groupCount > 1) {
                        throw new IllegalArgumentException("At most one capture group is supported");
                     }
                     TextValue value;
                     if (groupCount == 0) {
                        String matched = matcher.group(0);
                        matched.getClass();
                        value = TextValues.of(matched);
                     } else if (matcher.group(1) != null) {
                        String matched = matcher.group(1);
                        matched.getClass();
                        value = TextValues.of(matched);
                     } else {
                        value = TextValues.ABSENT;
                     }
                     values.add(value);
                  }
                  MatchFound defaultOutcome = MatchOutcome.DEFAULT;
                  AudioFormat2 list = values.build();
                  list.getClass();
                  // A pattern with no matches still reaches here and returns an empty list rather
                  // than NO_MATCH.
                  return MatchResults.ofAll(list);
               } catch (IllegalArgumentException e) {
                  outcome = MatchFailure.INVALID;
               }
            }
            return outcome;
         }
      }
   }
}
