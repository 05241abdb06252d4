/*
 * The three positions a cursor handle can take: the cursor itself, or either end of a selection.
 */
package app.core;

public enum CursorKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
