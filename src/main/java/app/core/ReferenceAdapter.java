/*
 * Packs many one-argument function references into one class. The byte id fixed at construction
 * picks, in invoke, which type this.receiver is cast to and what is done with the argument. Most
 * cases call one method on the receiver and return k87.a; others return a computed value, such as
 * a cached lookup, an eased float, a boolean for whether a key was handled, or a built ProtoValue.
 * Case 0 fans out fetch jobs over a slot table read in eight-byte groups. Case 20 turns an Android
 * KeyEvent into typed text or a TextCommand through a chain of modifier and key tables.
 */
package app.core;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.core.de2;
import app.core.k87;
import app.core.py0;

import app.aether.player.PlaybackService;
import app.aether.ui.account.SignInActivity;

import kotlin.jvm.internal.Ref;

public final class ReferenceAdapter extends AdaptedFunctionReference implements de2, ComposeFunction, FunctionRef
{
    /**
     * Selects the case run by invoke. Values 0 to 21 have their own case; every other value,
     * negative ones included, falls to the default case, which builds a ProtoValue from a path
     * entry.
     */
    public final byte id;
    
    /**
     * The first six arguments go unchanged to AdaptedFunctionReference. Only id is kept here, and
     * it never changes after construction, so one instance always runs the same case.
     */
    public ReferenceAdapter(final int n, final Object o, final Class<?> clazz, final String s, final String s2, final int n2, final byte id) {
        super(n, o, clazz, s, s2, n2);
        this.id = id;
    }
    
    /**
     * Casts the argument and this.receiver to the types its case expects, so a caller must pair
     * each id with the matching receiver and argument. A wrong pairing throws ClassCastException,
     * and the getClass calls throw NullPointerException on a null argument or receiver before any
     * work is done.
     */
    @Override
    public final Object invoke(final Object o) {
        final byte id = this.id;
        // Serves two cases: in case 4 it is the char index walking the string, and in case 20 it
        // is the result flag, 1 when the key was handled and 0 otherwise.
        int i = 0;
        switch (id) {
            case 0: {
                final boolean booleanValue = (boolean)o;
                final Source2 source = (Source2)this.receiver;
                final LongSlots activeItems = source.activeItems;
                // True only activates the source. False also launches pending fetch jobs, then
                // clears the active items and the last item.
                if (booleanValue) {
                    source.activate();
                }
                else {
                    // Fetch jobs are launched only when a fetcher is set; clearing the items,
                    // nulling lastItem and deactivating happen either way.
                    if (source.fetcher != null) {
                        final Object[] values = activeItems.elements;
                        final long[] flags = activeItems.metadata;
                        // length is the index of the last metadata word scanned; with 4 words it
                        // is 2, so words 0 to 2 are read.
                        final int length = flags.length - 2;
                        if (length >= 0) {
                            int n = 0;
                            while (true) {
                                long n2 = flags[n];
                                // Scan each group of eight slots for occupied entries
                                if ((~n2 << 7 & n2 & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // Every group except the last scans 8 slots. At n == length,
                                    // ~(n - length) is -1, and shifting it right by 31 gives 1, so
                                    // only 7 slots are scanned. For n < length the difference is
                                    // negative, its complement is not, and the shift gives 0.
                                    final int n3 = 8 - (~(n - length) >>> 31);
                                    for (int j = 0; j < n3; ++j) {
                                        // A slot byte below 128 marks an occupied slot; its
                                        // element sits at (n << 3) + j, so group 2, slot 3 reads
                                        // values[19].
                                        if ((0xFFL & n2) < 128L) {
                                            final LongValue longValue = (LongValue)values[(n << 3) + j];
                                            CollectionUtils.launchTask(source.scope(), null, new SourceFetchJob(source, longValue, null, (byte)0), 3);
                                        }
                                        // Moves the next slot's byte into the low eight bits.
                                        n2 >>= 8;
                                    }
                                    // Only the last group is short, so the loop stops after
                                    // scanning it.
                                    if (n3 != 8) {
                                        break;
                                    }
                                }
                                if (n == length) {
                                    break;
                                }
                                ++n;
                            }
                        }
                        // The last item gets a job of variant 1 rather than 0, separate from the
                        // active-item jobs.
                        final LongValue lastItem = source.lastItem;
                        if (lastItem != null) {
                            CollectionUtils.launchTask(source.scope(), null, new SourceFetchJob(source, lastItem, null, (byte)1), 3);
                        }
                    }
                    // Runs after the loop so that each job has been handed its item before the
                    // table is emptied.
                    activeItems.clear();
                    source.lastItem = null;
                    source.deactivate();
                }
                return k87.a;
            }
            case 1: {
                // Cases 1 and 2 do the same thing: they hand the draw scope to the receiver's
                // draw.
                final DrawScope2 drawScope = (DrawScope2)o;
                ((DrawDelegate)this.receiver).draw(drawScope);
                return k87.a;
            }
            case 2: {
                final DrawScope2 drawScope = (DrawScope2)o;
                ((DrawDelegate)this.receiver).draw(drawScope);
                return k87.a;
            }
            case 3: {
                final String s = (String)o;
                s.getClass();
                final ArtworkFetcher artworkFetcher = (ArtworkFetcher)this.receiver;
                artworkFetcher.getClass();
                SongCacheEntry entry;
                // Reads the cache under its own lock; a missing key gives null rather than an
                // exception.
                synchronized (artworkFetcher.songCache) {
                    entry = (SongCacheEntry)artworkFetcher.songCache.get(s);
                }
                return entry != null ? entry.value : null;
            }
            case 4: {
                final String s2 = (String)o;
                s2.getClass();
                final GlyphPathBuilder glyphPathBuilder = (GlyphPathBuilder)this.receiver;
                glyphPathBuilder.getClass();
                // Locks the builder so the glyphCache check and the put that may follow cannot
                // interleave with another caller synchronized on it.
                synchronized (glyphPathBuilder) {
                    while (i < s2.length()) {
                        final int codePoint = s2.codePointAt(i);
                        // Only the first letter with no glyph from GlyphBuilder matters, and the
                        // result is the outline for the whole string, not for that letter.
                        if (Character.isLetter(codePoint) && GlyphBuilder.getGlyph(codePoint) == null) {
                            GlyphOutline path;
                            // The cache is keyed by the full string, so a second call with "ab"
                            // reuses the path built for "ab" on the first call.
                            if (glyphPathBuilder.glyphCache.containsKey(s2)) {
                                path = (GlyphOutline)glyphPathBuilder.glyphCache.get(s2);
                            }
                            else {
                                path = glyphPathBuilder.pathForText(s2);
                                glyphPathBuilder.glyphCache.put(s2, path);
                            }
                            return path;
                        }
                        // charCount steps over both halves of a surrogate pair, so supplementary
                        // code points are read whole.
                        i += Character.charCount(codePoint);
                    }
                    // A string with no such letter, including the empty string, yields null and
                    // leaves the cache untouched.
                    return null;
                }
            }
            case 5: {
                ((ErrorHandler)this.receiver).handle((Throwable)o);
                return k87.a;
            }
            case 6: {
                // Returns whatever the task's run yields for the argument, not k87.a.
                return ((CoroutineTask)this.receiver).run((py0)o);
            }
            case 7: {
                // Cases 7, 9 and 10 all return Film.rampIn of the argument, and cases 11 and 12
                // return Film.rampOut; the receiver is only null-checked.
                final float floatValue = ((Number)o).floatValue();
                ((Film)this.receiver).getClass();
                return Film.rampIn(floatValue);
            }
            case 8: {
                final float floatValue = ((Number)o).floatValue();
                ((Film)this.receiver).getClass();
                // Smoothstep over the last three hundredths of the input range: inputs up to 0.97
                // give 0 and inputs of 1 or more give 1. For example, 0.985 gives f = 0.5 and a
                // result of 0.25 * 2 = 0.5.
                final float f = MathUtils.clamp((floatValue - 0.97f) / (1.0f - 0.97f), 0.0f, 1.0f);
                return f * f * (3.0f - f * 2.0f);
            }
            case 9: {
                final float floatValue = ((Number)o).floatValue();
                ((Film)this.receiver).getClass();
                return Film.rampIn(floatValue);
            }
            case 10: {
                final float floatValue = ((Number)o).floatValue();
                ((Film)this.receiver).getClass();
                return Film.rampIn(floatValue);
            }
            case 11: {
                final float floatValue = ((Number)o).floatValue();
                ((Film)this.receiver).getClass();
                return Film.rampOut(floatValue);
            }
            case 12: {
                final float floatValue = ((Number)o).floatValue();
                ((Film)this.receiver).getClass();
                return Film.rampOut(floatValue);
            }
            case 13: {
                ((SearchViewModel)this.receiver).setProgress(((Number)o).floatValue());
                return k87.a;
            }
            case 14: {
                // Passes the argument on as an int, dropping any fraction, and returns the
                // service's result.
                return ((PlaybackService)this.receiver).crossfadeSong(((Number)o).intValue());
            }
            case 15: {
                final String s3 = (String)o;
                s3.getClass();
                ((PlaybackService)this.receiver).onCarrying(s3);
                return k87.a;
            }
            case 16: {
                final Crossfader.CarryEnd carryEnd = (Crossfader.CarryEnd)o;
                carryEnd.getClass();
                ((PlaybackService)this.receiver).onCarryEnded(carryEnd);
                return k87.a;
            }
            case 17: {
                final Context context = (Context)o;
                context.getClass();
                // Returns the activity's page for the given context; a null context throws
                // NullPointerException first.
                return ((SignInActivity)this.receiver).page(context);
            }
            case 18: {
                // Only the packed long is passed on. A job is launched only when a TapHandler is
                // found for the node; otherwise the tap is ignored.
                final long packed = ((PackedOffset)o).packed;
                final TapNode tapNode = (TapNode)this.receiver;
                tapNode.getClass();
                final TapHandler tapHandler = (TapHandler)VoiceFilter.lookup(tapNode, TapHandlerKey.key);
                if (tapHandler != null) {
                    final TapCallback tapCallback = new TapCallback(tapNode, packed);
                    CollectionUtils.launchTask(tapNode.scope(), null, new TapJob(tapNode, packed, tapHandler, tapCallback, null), 3);
                }
                return k87.a;
            }
            case 19: {
                ((FileChangeObserver)this.receiver).listeners.add((de2)o);
                return k87.a;
            }
            case 20: {
                // Returns true when text was inserted into an editable field, or when a command
                // ran and consumed was still set afterward; otherwise returns false.
                final KeyEvent event = ((KeyInput)o).event;
                final TextKeyHandler handler = (TextKeyHandler)this.receiver;
                final GoalState goalState = handler.goalState;
                final boolean editable = handler.editable;
                InsertTextCommand commit;
                // Only action 0, KeyEvent.ACTION_DOWN, with a non-control character can produce
                // text; anything else goes on to the command tables.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    final DeadKeyState deadKeys = handler.deadKeys;
                    deadKeys.getClass();
                    final int unicodeChar = event.getUnicodeChar();
                    Integer combined;
                    // A set top bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        // A dead key only stores its character without the marker bit; nothing is
                        // typed for this key press.
                        deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                        combined = null;
                    }
                    else {
                        final Integer pending = deadKeys.pendingDeadChar;
                        // A pending dead key is consumed by the next character whether or not the
                        // two combine.
                        if (pending != null) {
                            deadKeys.pendingDeadChar = null;
                            final int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                            Integer composed = deadChar;
                            // getDeadChar returns 0 when the two characters do not combine; the
                            // plain character is then typed and the dead key is dropped.
                            if (deadChar == 0) {
                                composed = null;
                            }
                            combined = composed != null ? composed.intValue() : unicodeChar;
                        }
                        else {
                            combined = unicodeChar;
                        }
                    }
                    if (combined != null) {
                        final int intValue = combined;
                        // appendCodePoint writes a supplementary code point as two chars, so the
                        // inserted text can have length 2.
                        final String text = new StringBuilder().appendCodePoint(intValue).toString();
                        commit = new InsertTextCommand(text, 1);
                    }
                    else {
                        commit = null;
                    }
                }
                else {
                    commit = null;
                }
                // If the field is not editable, text that would have been inserted ends handling
                // here with false, and the command tables are not consulted.
                if (commit != null) {
                    if (editable) {
                        handler.apply(CollectionUtils.listOfOne(commit));
                        goalState.cachedX = null;
                        i = 1;
                    }
                }
                else if (CounterUtils.eventType(event) == 2) {
                    final KeyBindings defaultBindings = MathUtils.defaultBindings;
                    final int modifiers = LayoutHelper.modifierMask(event);
                    final int altMask = ModifierMasks.alt;
                    TextCommand command;
                    // First table: modifier masks 9 and 1 map the arrow keys, and mask 1 also maps
                    // backspace. Any other mask or key leaves command null.
                    if (modifiers == 9) {
                        final long key = CollectionUtils.keyOf(event.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.arrowLeft)) {
                            command = TextCommand.SELECT_LINE_LEFT;
                        }
                        else if (KeyCodes.matches(key, KeyCodes.arrowRight)) {
                            command = TextCommand.SELECT_LINE_RIGHT;
                        }
                        else if (KeyCodes.matches(key, KeyCodes.arrowUp)) {
                            command = TextCommand.SELECT_HOME;
                        }
                        else if (KeyCodes.matches(key, KeyCodes.arrowDown)) {
                            command = TextCommand.SELECT_END;
                        }
                        else {
                            command = null;
                        }
                    }
                    else if (modifiers == 1) {
                        final long key = CollectionUtils.keyOf(event.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.arrowLeft)) {
                            command = TextCommand.LINE_LEFT;
                        }
                        else if (KeyCodes.matches(key, KeyCodes.arrowRight)) {
                            command = TextCommand.LINE_RIGHT;
                        }
                        else if (KeyCodes.matches(key, KeyCodes.arrowUp)) {
                            command = TextCommand.HOME;
                        }
                        else if (KeyCodes.matches(key, KeyCodes.arrowDown)) {
                            command = TextCommand.END;
                        }
                        else if (KeyCodes.matches(key, KeyCodes.backspace)) {
                            command = TextCommand.DELETE_FROM_LINE_START;
                        }
                        else {
                            command = null;
                        }
                    }
                    else {
                        command = null;
                    }
                    if (command == null) {
                        final BindingHolder holder = DrawText.bindingHolder;
                        // DELETE_PREV_CHAR is a default kept by any path that never reassigns
                        // command. For example, the letterH key under mask 2 reaches no assignment
                        // below and so stays DELETE_PREV_CHAR.
                        command = TextCommand.DELETE_PREV_CHAR;
                        final int shiftMask = ModifierMasks.shift;
                        final int editModifiers = LayoutHelper.modifierMask(event);
                        final long editKey = CollectionUtils.keyOf(event.getKeyCode());
                        TextCommand editCommand;
                        // Backspace under mask 0, 8 or 12 deletes the previous char, and under
                        // mask 2 or 10 the previous word. Any other mask gives null and moves on.
                        if (KeyCodes.matches(editKey, KeyCodes.backspace)) {
                            if (editModifiers != 0 && editModifiers != 8) {
                                final int metaMask = ModifierMasks.meta;
                                if (editModifiers != 12) {
                                    if (editModifiers == 2 || editModifiers == 10) {
                                        editCommand = TextCommand.DELETE_PREV_WORD;
                                    }
                                    else {
                                        editCommand = null;
                                    }
                                }
                                else {
                                    editCommand = command;
                                }
                            }
                            else {
                                editCommand = command;
                            }
                        }
                        else if (!KeyCodes.matches(editKey, KeyCodes.enter) && !KeyCodes.matches(editKey, KeyCodes.numPadEnter)
                                || editModifiers != 0 && (editModifiers != 8 && (editModifiers != 2 && editModifiers != 10))) {
                            editCommand = null;
                        }
                        else {
                            editCommand = TextCommand.NEW_LINE;
                        }
                        if (editCommand != null) {
                            command = editCommand;
                        }
                        else {
                            // Word table: masks 10, 2, 8 and 1 are checked against word,
                            // paragraph, line-end and delete keys.
                            final int wordModifiers = LayoutHelper.modifierMask(event);
                            if (wordModifiers == 10) {
                                final long key = CollectionUtils.keyOf(event.getKeyCode());
                                if (KeyCodes.matches(key, KeyCodes.arrowLeft) || KeyCodes.matches(key, KeyCodes.numPadLeft)) {
                                    command = TextCommand.SELECT_LEFT_WORD;
                                }
                                else if (KeyCodes.matches(key, KeyCodes.arrowRight) || KeyCodes.matches(key, KeyCodes.numPadRight)) {
                                    command = TextCommand.SELECT_RIGHT_WORD;
                                }
                                else if (KeyCodes.matches(key, KeyCodes.arrowUp) || KeyCodes.matches(key, KeyCodes.numPadUp)) {
                                    command = TextCommand.SELECT_PREV_PARAGRAPH;
                                }
                                else if (KeyCodes.matches(key, KeyCodes.arrowDown) || KeyCodes.matches(key, KeyCodes.numPadDown)) {
                                    command = TextCommand.SELECT_NEXT_PARAGRAPH;
                                }
                                else {
                                    command = null;
                                }
                            }
                            else if (wordModifiers == 2) {
                                final long key = CollectionUtils.keyOf(event.getKeyCode());
                                if (KeyCodes.matches(key, KeyCodes.arrowLeft) || KeyCodes.matches(key, KeyCodes.numPadLeft)) {
                                    command = TextCommand.LEFT_WORD;
                                }
                                else if (KeyCodes.matches(key, KeyCodes.arrowRight) || KeyCodes.matches(key, KeyCodes.numPadRight)) {
                                    command = TextCommand.RIGHT_WORD;
                                }
                                else if (KeyCodes.matches(key, KeyCodes.arrowUp) || KeyCodes.matches(key, KeyCodes.numPadUp)) {
                                    command = TextCommand.PREV_PARAGRAPH;
                                }
                                else if (KeyCodes.matches(key, KeyCodes.arrowDown) || KeyCodes.matches(key, KeyCodes.numPadDown)) {
                                    command = TextCommand.NEXT_PARAGRAPH;
                                }
                                else if (!KeyCodes.matches(key, KeyCodes.letterH)) {
                                    if (KeyCodes.matches(key, KeyCodes.delete)) {
                                        command = TextCommand.DELETE_NEXT_WORD;
                                    }
                                    else if (KeyCodes.matches(key, KeyCodes.backslash)) {
                                        command = TextCommand.DESELECT;
                                    }
                                    else {
                                        command = null;
                                    }
                                }
                            }
                            else if (wordModifiers == 8) {
                                final long key = CollectionUtils.keyOf(event.getKeyCode());
                                if (KeyCodes.matches(key, KeyCodes.home) || KeyCodes.matches(key, KeyCodes.numPadHome)) {
                                    command = TextCommand.SELECT_LINE_START;
                                }
                                else if (KeyCodes.matches(key, KeyCodes.end) || KeyCodes.matches(key, KeyCodes.numPadEnd)) {
                                    command = TextCommand.SELECT_LINE_END;
                                }
                                else {
                                    command = null;
                                }
                            }
                            else if (wordModifiers == 1 && KeyCodes.matches(CollectionUtils.keyOf(event.getKeyCode()), KeyCodes.delete)) {
                                command = TextCommand.DELETE_TO_LINE_END;
                            }
                            else {
                                command = null;
                            }
                            // Base table, reached only when every earlier table gave null. COPY is
                            // the default left in place for letterC, insert and numpad insert
                            // under mask 2, and for copyKey under mask 0.
                            if (command == null) {
                                final Object delegate = holder.delegate;
                                command = TextCommand.COPY;
                                final TextCommand cut = TextCommand.CUT;
                                final TextCommand redo = TextCommand.REDO;
                                final TextCommand paste = TextCommand.PASTE;
                                final int baseModifiers = LayoutHelper.modifierMask(event);
                                // Under mask 10 only letterZ maps, to REDO; under mask 2, letterY
                                // also gives REDO and letterZ gives UNDO.
                                if (baseModifiers != 10) {
                                    if (baseModifiers == 2) {
                                        final long key = CollectionUtils.keyOf(event.getKeyCode());
                                        if (!KeyCodes.matches(key, KeyCodes.letterC) && !KeyCodes.matches(key, KeyCodes.insert) && !KeyCodes.matches(key, KeyCodes.numPadInsert)) {
                                            if (!KeyCodes.matches(key, KeyCodes.letterV)) {
                                                if (KeyCodes.matches(key, KeyCodes.letterX)) {
                                                    command = cut;
                                                }
                                                else if (KeyCodes.matches(key, KeyCodes.letterA)) {
                                                    command = TextCommand.SELECT_ALL;
                                                }
                                                else if (KeyCodes.matches(key, KeyCodes.letterY)) {
                                                    command = redo;
                                                }
                                                else if (KeyCodes.matches(key, KeyCodes.letterZ)) {
                                                    command = TextCommand.UNDO;
                                                }
                                                else {
                                                    command = null;
                                                }
                                            }
                                            else {
                                                command = paste;
                                            }
                                        }
                                    }
                                    else if (baseModifiers == 8) {
                                        final long key = CollectionUtils.keyOf(event.getKeyCode());
                                        if (KeyCodes.matches(key, KeyCodes.arrowLeft) || KeyCodes.matches(key, KeyCodes.numPadLeft)) {
                                            command = TextCommand.SELECT_LEFT_CHAR;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.arrowRight) || KeyCodes.matches(key, KeyCodes.numPadRight)) {
                                            command = TextCommand.SELECT_RIGHT_CHAR;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.arrowUp) || KeyCodes.matches(key, KeyCodes.numPadUp)) {
                                            command = TextCommand.SELECT_UP;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.arrowDown) || KeyCodes.matches(key, KeyCodes.numPadDown)) {
                                            command = TextCommand.SELECT_DOWN;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.pageUp) || KeyCodes.matches(key, KeyCodes.numPadPageUp)) {
                                            command = TextCommand.SELECT_PAGE_UP;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.pageDown) || KeyCodes.matches(key, KeyCodes.numPadPageDown)) {
                                            command = TextCommand.SELECT_PAGE_DOWN;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.home) || KeyCodes.matches(key, KeyCodes.numPadHome)) {
                                            command = TextCommand.SELECT_LINE_START;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.end) || KeyCodes.matches(key, KeyCodes.numPadEnd)) {
                                            command = TextCommand.SELECT_LINE_END;
                                        }
                                        else if (!KeyCodes.matches(key, KeyCodes.insert) && !KeyCodes.matches(key, KeyCodes.numPadInsert)) {
                                            command = null;
                                        }
                                        else {
                                            command = paste;
                                        }
                                    }
                                    else if (baseModifiers != 0) {
                                        command = null;
                                    }
                                    else {
                                        final long key = CollectionUtils.keyOf(event.getKeyCode());
                                        if (KeyCodes.matches(key, KeyCodes.arrowLeft) || KeyCodes.matches(key, KeyCodes.numPadLeft)) {
                                            command = TextCommand.LEFT_CHAR;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.arrowRight) || KeyCodes.matches(key, KeyCodes.numPadRight)) {
                                            command = TextCommand.RIGHT_CHAR;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.arrowUp) || KeyCodes.matches(key, KeyCodes.numPadUp)) {
                                            command = TextCommand.UP;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.arrowDown) || KeyCodes.matches(key, KeyCodes.numPadDown)) {
                                            command = TextCommand.DOWN;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.center)) {
                                            command = TextCommand.CENTER;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.pageUp) || KeyCodes.matches(key, KeyCodes.numPadPageUp)) {
                                            command = TextCommand.PAGE_UP;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.pageDown) || KeyCodes.matches(key, KeyCodes.numPadPageDown)) {
                                            command = TextCommand.PAGE_DOWN;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.home) || KeyCodes.matches(key, KeyCodes.numPadHome)) {
                                            command = TextCommand.LINE_START;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.end) || KeyCodes.matches(key, KeyCodes.numPadEnd)) {
                                            command = TextCommand.LINE_END;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.enter) || KeyCodes.matches(key, KeyCodes.numPadEnter)) {
                                            command = TextCommand.NEW_LINE;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.backspace)) {
                                            command = TextCommand.DELETE_PREV_CHAR;
                                        }
                                        else if (KeyCodes.matches(key, KeyCodes.delete)) {
                                            command = TextCommand.DELETE_NEXT_CHAR;
                                        }
                                        else if (!KeyCodes.matches(key, KeyCodes.pasteKey)) {
                                            if (KeyCodes.matches(key, KeyCodes.cutKey)) {
                                                command = cut;
                                            }
                                            else if (!KeyCodes.matches(key, KeyCodes.copyKey)) {
                                                if (KeyCodes.matches(key, KeyCodes.tab)) {
                                                    command = TextCommand.TAB;
                                                }
                                                else {
                                                    command = null;
                                                }
                                            }
                                        }
                                        else {
                                            command = paste;
                                        }
                                    }
                                }
                                else if (!KeyCodes.matches(CollectionUtils.keyOf(event.getKeyCode()), KeyCodes.letterZ)) {
                                    command = null;
                                }
                                else {
                                    command = redo;
                                }
                            }
                        }
                    }
                    // A command that changes text is dropped for a non-editable field, and the
                    // method then returns false.
                    if (command != null && (!command.modifiesText || editable)) {
                        // consumed starts true and is shared with the runner; the method's result
                        // is whatever consumed holds after runner.invoke.
                        final Ref.BooleanRef consumed = new Ref.BooleanRef();
                        consumed.element = true;
                        final CommandRunner runner = new CommandRunner(command, handler, consumed, (byte)8);
                        final TextFieldValue state;
                        // The command runs against a SelectionCursor built from the current state,
                        // layout result, resolved layout source and goal state, not against state
                        // itself.
                        final SelectionCursor editor = new SelectionCursor(state = handler.state, handler.layoutResult, handler.layoutSource.resolve(), goalState);
                        runner.invoke(editor);
                        // onValueChange fires only if the text or the selection differs from
                        // state, so a command that changes neither triggers no callback.
                        if (!TextCompare.contentEquals(editor.text, state.text) || !LayoutHelper.rangeEquals(editor.selection, state.selection)) {
                            handler.onValueChange.invoke(TextFieldValue.copy$default(state, editor.text, editor.selection, 4));
                        }
                        // The tracker is marked dirty for every command that ran, whether it
                        // changed anything or not.
                        handler.tracker.dirty = true;
                        i = consumed.element ? 1 : 0;
                    }
                }
                return i != 0;
            }
            case 21: {
                final String s5 = (String)o;
                s5.getClass();
                final PlaylistImporter playlistImporter = (PlaylistImporter)this.receiver;
                playlistImporter.getClass();
                // The import receives the given string through a TaskRunner of variant 6, along
                // with a fixed status message.
                playlistImporter.startImport("Asking for the playlist", new TaskRunner(playlistImporter, s5, null, (byte)6));
                return k87.a;
            }
            default: {
                final PathSource entry = (PathEntry)o;
                entry.getClass();
                final ValueUtil instance = ValueUtil.instance;
                final ValueBuilder cc = ProtoValue.newBuilder();
                // A leading slash is added to the entry's path, so "a/b" becomes "/a/b".
                cc.setPath("/".concat(entry.path()));
                return (ProtoValue)cc.build();
            }
        }
    }
}
