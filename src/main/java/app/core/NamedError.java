/*
 * Error carrying a name, checked by CloseUtil.requireNonEmpty, beside its message.
 */
package app.core;

public class NamedError extends ErrorBase {
    public final String name;

    public NamedError(String name, String message) {
        super(message, (byte) 1);
        CloseUtil.requireNonEmpty(name);
        this.name = name;
    }
}
