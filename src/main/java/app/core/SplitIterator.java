/*
 * Lazily splits a character sequence at either a single character or each regex match. hasNext
 * computes at most one piece ahead, caches it in next and records progress in state. next hands
 * out the cached piece and resets state, so the following hasNext searches again from searchStart.
 * limit caps the number of pieces, and the last piece takes the rest of the input.
 */
package app.core;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class SplitIterator implements Iterator {
    // 0 = single character delimiter, otherwise a regular expression matcher
    public final byte delimiterKind;
    // 1 = next element ready, 2 = not yet computed, 3 = done, 4 = failed
    public byte state;
    public final Object delimiter;
    public final CharSequence input;
    public String next;
    public int searchStart;
    public int limit;

    public SplitIterator(CharSequence input, Object delimiter, byte kind) {
        this.delimiterKind = kind;
        this.state = (byte) 2;
        this.searchStart = 0;
        this.limit = Integer.MAX_VALUE;
        this.input = input;
        this.delimiter = delimiter;
    }

    @Override
    public final boolean hasNext() {
        // State 1 returns true with no work, 3 returns false, 0 throws NullPointerException and 4
        // goes to failState. Only state 2 searches; during the search state holds 4, and it is set
        // to 1 or 3 before returning.
        byte currentState = this.state;
        if (currentState != 4) {
            int stateIndex = currentState - 1;
            String result = null;
            if (currentState == 0) {
                throw null;
            }
            if (stateIndex != 0) {
                if (stateIndex != 2) {
                    this.state = 4;
                    // start stays fixed across loop passes, so a skipped zero-width match moves
                    // only the search point and not the start of the piece.
                    int start = this.searchStart;
                    while (true) {
                        int end = this.searchStart;
                        if (end == -1) {
                            this.state = 3;
                            break;
                        }
                        byte kind = this.delimiterKind;
                        CharSequence input = this.input;
                        Object delimiter = this.delimiter;
                        findSeparator: switch (kind) {
                            case 0: {
                                CharDelimiter charDelimiter = (CharDelimiter) delimiter;
                                int length = input.length();
                                AnimationUtilsKt.checkPositionIndex(end, length);
                                for (; end < length; end++) {
                                    if (input.charAt(end) == charDelimiter.character) {
                                        break findSeparator;
                                    }
                                }
                                end = -1;
                                break;
                            }
                            default: {
                                Matcher matcher = (Matcher) ((MatcherHolder) delimiter).matcher;
                                if (matcher.find(end)) {
                                    end = matcher.start();
                                    break;
                                }
                                end = -1;
                                break;
                            }
                        }
                        int nextOffset;
                        // With no separator left, the piece runs to the end of the input and
                        // searchStart becomes -1, so the next search ends iteration. Example:
                        // "a,,b" split on ',' yields "a", "" and "b", and an empty input yields
                        // one empty string.
                        if (end == -1) {
                            end = input.length();
                            this.searchStart = -1;
                            nextOffset = -1;
                        } else {
                            switch (kind) {
                                case 0:
                                    nextOffset = end + 1;
                                    break;
                                default:
                                    // matcher.end() describes the latest find, so it must be read
                                    // before the matcher searches again.
                                    nextOffset = ((Matcher) ((MatcherHolder) delimiter).matcher).end();
                                    break;
                            }
                            this.searchStart = nextOffset;
                        }
                        // Only a zero-width regex match at start gives nextOffset == start. The
                        // search then restarts one character later, and past the end of the input
                        // searchStart becomes -1.
                        if (nextOffset == start) {
                            nextOffset++;
                            this.searchStart = nextOffset;
                            if (nextOffset > input.length()) {
                                this.searchStart = -1;
                            }
                            continue;
                        }
                        if (start < end) {
                            input.charAt(start);
                        }
                        if (start < end) {
                            input.charAt(end - 1);
                        }
                        int remaining = this.limit;
                        // When only one more piece is allowed, it takes the rest of the input.
                        // Example: limit 2 on "a,b,c" with ',' gives "a", then "b,c".
                        if (remaining == 1) {
                            end = input.length();
                            this.searchStart = -1;
                            if (end > start) {
                                input.charAt(end - 1);
                            }
                        } else {
                            this.limit = remaining - 1;
                        }
                        result = input.subSequence(start, end).toString();
                        break;
                    }
                    this.next = result;
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        StateChecks.failState();
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting state to 2 and clearing next makes the following hasNext look for a new
            // piece. With no piece left, next calls noSuchElement.
            this.state = (byte) 2;
            String result = this.next;
            this.next = null;
            return result;
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
