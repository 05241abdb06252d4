package app.core;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Runs one key command of a text field on the field's selection (kind 8, the text field key handler's runner).
 * Moves change the cursor's selection, edits go through the handler, and a command the field cannot carry out
 * clears consumed.
 */
public final class CommandRunner implements de2 {
    public final TextCommand command;
    public final TextKeyHandler handler;
    public final Ref.BooleanRef consumed;
    public final byte kind;

    public CommandRunner(TextCommand command, TextKeyHandler handler, Ref.BooleanRef consumed, byte kind) {
        this.command = command;
        this.handler = handler;
        this.consumed = consumed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        final SelectionCursor cursor = (SelectionCursor) o;
        final String text = cursor.text.content;
        switch (command) {
            case SELECT_ALL:
                cursor.setSelection(0, text.length());
                break;
            case DESELECT:
                cursor.setSelection(cursor.getCursor(), cursor.getCursor());
                break;
            case DELETE_PREV_CHAR:
            case DELETE_NEXT_CHAR:
            case DELETE_PREV_WORD:
            case DELETE_NEXT_WORD:
            case DELETE_FROM_LINE_START:
            case DELETE_TO_LINE_END: {
                // A selection is deleted whole; a cursor deletes up to the command's boundary.
                final List runs = cursor.collectRuns(at -> {
                    final Integer end = deleteEnd(cursor, text);
                    if (end == null || end == cursor.getCursor()) {
                        return null;
                    }
                    final int from = Math.min(end, cursor.getCursor());
                    final int count = text.codePointCount(from, Math.max(end, cursor.getCursor()));
                    return end < cursor.getCursor() ? new DeleteSurroundingCodePoints(count, 0) : new DeleteSurroundingCodePoints(0, count);
                });
                if (runs != null) {
                    handler.apply(runs);
                }
                break;
            }
            case NEW_LINE:
                handler.apply(CollectionUtils.listOfOne(new InsertTextCommand("\n", 1)));
                break;
            case TAB:
                handler.apply(CollectionUtils.listOfOne(new InsertTextCommand("\t", 1)));
                break;
            default:
                if (command.name().startsWith("SELECT_")) {
                    // A selecting move keeps the anchor the selection had and moves its end.
                    consumed.element = move(cursor, TextCommand.valueOf(command.name().substring(7)), text);
                    cursor.extendToEnd();
                } else {
                    consumed.element = move(cursor, command, text);
                }
        }
        return k87.a;
    }

    /** Where a delete command ends, or null when it has no end (no layout for a line's start or end). */
    private Integer deleteEnd(SelectionCursor cursor, String text) {
        switch (command) {
            case DELETE_PREV_CHAR: {
                final int previous = CharBreaks.preceding(cursor.getCursor(), text);
                return previous == -1 ? null : previous;
            }
            case DELETE_NEXT_CHAR: {
                final int next = CharBreaks.following(cursor.getCursor(), text);
                return next == -1 ? null : next;
            }
            case DELETE_PREV_WORD:
                return cursor.previousBoundary();
            case DELETE_NEXT_WORD:
                return cursor.nextBoundary();
            case DELETE_FROM_LINE_START:
                return cursor.getStartOffset();
            default:
                return cursor.getEndOffset();
        }
    }

    /**
     * Moves the cursor as a moving command says; false for the commands the field cannot carry out here (copy,
     * cut, paste, undo, redo and the centre key: the handler holds no clipboard and no undo history).
     */
    private static boolean move(SelectionCursor cursor, TextCommand move, String text) {
        switch (move) {
            case LEFT_CHAR:
                cursor.moveCursorLeft();
                return true;
            case RIGHT_CHAR:
                cursor.moveCursorRight();
                return true;
            case LEFT_WORD:
                moveTo(cursor, cursor.isLtr() ? cursor.previousBoundary() : cursor.nextBoundary());
                return true;
            case RIGHT_WORD:
                moveTo(cursor, cursor.isLtr() ? cursor.nextBoundary() : cursor.previousBoundary());
                return true;
            case PREV_PARAGRAPH:
                cursor.moveToPreviousBoundary();
                return true;
            case NEXT_PARAGRAPH:
                cursor.moveToNextBoundary();
                return true;
            case LINE_START:
                cursor.selectToStart();
                return true;
            case LINE_END:
                cursor.selectToEnd();
                return true;
            case LINE_LEFT:
                if (cursor.isLtr()) {
                    cursor.selectToStart();
                } else {
                    cursor.selectToEnd();
                }
                return true;
            case LINE_RIGHT:
                if (cursor.isLtr()) {
                    cursor.selectToEnd();
                } else {
                    cursor.selectToStart();
                }
                return true;
            case UP:
            case DOWN:
                if (cursor.layout != null) {
                    moveTo(cursor, cursor.moveVertically(cursor.layout, move == TextCommand.UP ? -1 : 1));
                }
                return true;
            case PAGE_UP:
            case PAGE_DOWN:
                if (cursor.layoutInput != null) {
                    moveTo(cursor, cursor.hitTest(cursor.layoutInput, move == TextCommand.PAGE_UP ? -1 : 1));
                }
                return true;
            case HOME:
                moveTo(cursor, 0);
                return true;
            case END:
                moveTo(cursor, text.length());
                return true;
            default:
                return false;
        }
    }

    private static void moveTo(SelectionCursor cursor, Integer offset) {
        if (offset != null) {
            cursor.setSelection(offset, offset);
        }
    }
}
