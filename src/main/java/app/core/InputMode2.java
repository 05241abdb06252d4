/*
 * An enum of three input modes, with no behaviour attached.
 */
package app.core;

public enum InputMode2 {

    Default,
    UserInput,
    PreventUserInput

}
