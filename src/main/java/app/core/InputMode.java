/*
 * Enumerates three input modes with no fields or behaviour of their own.
 */
package app.core;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput
}
