/*
 * Three selection modes: select, toggle and text.
 */
package app.core;

public enum SelectionMode { SELECT, TOGGLE, TEXT }
