/*
 * Runtime exception for regex parse errors. The range and point factories build a message that
 * shows the offending slice in brackets, with long context trimmed.
 */
package app.core;

public class RegexSyntaxException extends RuntimeException {
    public final byte kind;

    public RegexSyntaxException(String what, String expr) {
        super(StringFormat.concat("error parsing regexp: ", what, ": `", expr, "`"));
        // Kind 7 keeps the normal stack trace capture in fillInStackTrace.
        this.kind = (byte) 7;
    }

    public static RegexSyntaxException ofRange(int start, int end, String what, String expr) {
        // Both factories use kind 14, which skips stack trace capture.
        return new RegexSyntaxException(buildMessage(start, end, what, expr), (byte) 14);
    }

    public static RegexSyntaxException ofPoint(int index, String what, String expr) {
        // The point form brackets exactly one character, at index.
        return new RegexSyntaxException(buildMessage(index, index + 1, what, expr), (byte) 14);
    }

    public static String buildMessage(int start, int end, String what, String expr) {
        // A negative end means the bracketed slice runs to the end of the expression.
        if (end < 0) {
            end = expr.length();
        }
        StringBuilder sb = new StringBuilder(what);
        sb.append(": ");
        // Keeps at most 5 characters of context on each side once more than 8 would show. Example:
        // a 16-char expr "abcdefghijklmnop" with start=10 and end=11 gives "what:
        // ...fghij[k]lmnop". Only 5 characters follow, so the right side is not trimmed.
        if (start > 8) {
            sb.append("...");
            sb.append(expr, start - 5, start);
        } else {
            sb.append(expr, 0, start);
        }
        sb.append('[');
        sb.append(expr.substring(start, end));
        sb.append(']');
        if (expr.length() - end > 8) {
            sb.append(expr, end, end + 5);
            sb.append("...");
        } else {
            sb.append(expr, end, expr.length());
        }
        return sb.toString();
    }

    @Override
    public Throwable fillInStackTrace() {
        // Kind 14 returns without recording a stack trace. All other kinds capture one normally.
        switch (this.kind) {
            case 14:
                synchronized (this) {
                }
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public RegexSyntaxException(String message, byte b) {
        super(message);
        this.kind = b;
    }

    public RegexSyntaxException(String message, Throwable cause, byte b) {
        super(message, cause);
        this.kind = b;
    }

    public RegexSyntaxException(Throwable cause, byte b) {
        super(cause);
        this.kind = b;
    }

    public RegexSyntaxException(byte b) {
        super();
        this.kind = b;
    }
}
