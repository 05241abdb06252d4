/*
 * Gathers static helpers that build a message from parts and then throw. The same class also acts
 * as a transformer that encodes a Payload to UTF-8 bytes, and as a callback whose branch is chosen
 * by a one-byte tag given at construction.
 */
package app.core;

import java.nio.charset.Charset;

public final class ByteOperation implements Transformer, Callback4 {
    /**
     * Selects the branch that invoke takes; it is fixed once in the constructor.
     */
    public final byte tag;

    public ByteOperation(byte b) {
        this.tag = b;
    }

    public static void throwUnsupported() {
        // Always throws, so a call to it never returns normally.
        throw new RegexSyntaxException((byte) 5);
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        // The message is the prefix followed by first and then second, with no separator;
        // StringBuilder.append writes a null argument as the text null.
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        throw new IllegalStateException(message.toString());
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwRuntime(String prefix, Object first, Object second, Object third) {
        // Works the same way as throwIllegalState, but with three parts appended in order and a
        // RuntimeException thrown.
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        throw new RuntimeException(message.toString());
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a Payload, or the cast throws ClassCastException.
        Payload payload = (Payload) obj;
        // Calling getClass on the registry instance throws NullPointerException if it is null, so
        // encoding never starts without it.
        FormatRegistry.INSTANCE.getClass();
        // Encodes the payload to a string with the default format, then turns that string into
        // UTF-8 bytes.
        return PayloadFormat.DEFAULT.encodeToString(payload).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void invoke(Object obj) {
        // Every tag, including values outside 11 to 28, does the same thing. It casts the argument
        // to EventSink and calls getClass, which throws ClassCastException for another type and
        // NullPointerException for null.
        switch (this.tag) {
            case 11:
                ((EventSink) obj).getClass();
                return;
            case 12:
                ((EventSink) obj).getClass();
                return;
            case 13:
                ((EventSink) obj).getClass();
                return;
            case 14:
                ((EventSink) obj).getClass();
                return;
            case 15:
                ((EventSink) obj).getClass();
                return;
            case 16:
                ((EventSink) obj).getClass();
                return;
            case 17:
                ((EventSink) obj).getClass();
                return;
            case 18:
                ((EventSink) obj).getClass();
                return;
            case 19:
                ((EventSink) obj).getClass();
                return;
            case 20:
                ((EventSink) obj).getClass();
                return;
            case 21:
                ((EventSink) obj).getClass();
                return;
            case 22:
                ((EventSink) obj).getClass();
                return;
            case 23:
                ((EventSink) obj).getClass();
                return;
            case 24:
                ((EventSink) obj).getClass();
                return;
            case 25:
                ((EventSink) obj).getClass();
                return;
            case 26:
                ((EventSink) obj).getClass();
                return;
            case 27:
                ((EventSink) obj).getClass();
                return;
            case 28:
                ((EventSink) obj).getClass();
                return;
            default:
                ((EventSink) obj).getClass();
                return;
        }
    }
}
